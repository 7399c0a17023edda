/*
 * Data for starting a refill: session id, refill scenario and payer data.
 */
package ru.telvolin.paysdkcore.domain.model.simple.refill

import java.io.Serializable
import ru.telvolin.paysdkcore.domain.model.profile.PayerData

class SimpleRefillInit(
    val sessionId: String?,
    val refillScenarioType: RefillScenarioType,
    val payerData: PayerData?,
) : Serializable

enum class RefillScenarioType(val value: String) {
    REFILL("refill"),
    REFILL_CUSTOM("refillCustom");

    companion object {
        /**
         * With no UNKNOWN case, an unmatched or null string falls back to REFILL; "REFILLCUSTOM"
         * gives REFILL_CUSTOM.
         */
        @JvmStatic
        fun getType(type: String?): RefillScenarioType =
            entries.find { it.value.equals(type, ignoreCase = true) } ?: REFILL
    }
}
