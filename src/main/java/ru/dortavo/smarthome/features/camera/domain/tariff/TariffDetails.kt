/*
 * Holds a tariff's fields and turns a tariff code into a TariffType. Because code stays a nullable
 * string, callers derive the type through getTariffType.
 */
package ru.dortavo.smarthome.features.camera.domain.tariff

import timber.log.Timber

data class TariffDetails(
    val id: Int,
    val code: String?,
    val name: String?,
    val description: String?,
    val price: Float
) {
    companion object {

        private const val TARIFF_FREE_CODE = "no_storage"
        private const val TARIFF_TRIAL_CODE = "hd_7_standalone"
        private const val TARIFF_CONVERGENT_ACTIVE_CODE = "convergent_active"
        private const val TARIFF_CONVERGENT_DISABLED_CODE = "convergent_disabled"

        /**
         * Matching is exact. Both convergent codes collapse to CONVERGENT, and null or any other
         * code is logged and becomes UNKNOWN instead of failing.
         */
        fun getTariffType(tariffCode: String?): TariffType {
            return when (tariffCode) {
                TARIFF_FREE_CODE -> TariffType.FREE
                TARIFF_TRIAL_CODE -> TariffType.TRIAL
                TARIFF_CONVERGENT_ACTIVE_CODE -> TariffType.CONVERGENT
                TARIFF_CONVERGENT_DISABLED_CODE -> TariffType.CONVERGENT
                else -> {
                    Timber.d("Unknown tariff type: $tariffCode")
                    TariffType.UNKNOWN
                }
            }
        }
    }

    // Разные типы тарифа для разных UI камер
    enum class TariffType {
        CONVERGENT,
        TRIAL,
        FREE,
        UNKNOWN
    }
}
