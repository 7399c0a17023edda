/*
 * Base analytics event whose toBundle flattens its fixed and per-user fields into an Android
 * Bundle.
 */
package ru.telvolin.sso.metrica

import android.os.Bundle
import java.util.Date
import ru.telvolin.sso.utils.toBundle

sealed class SSOEvent(private val actionGroup: String) {

    open val event = "vntLogin"
    /**
     * Captured in epoch milliseconds when the event object is built, not when it is published.
     */
    val timeStamp = Date().time
    private val touchPoint = "sdk"
    private val eco = "login"
    var userAuth = 0
    var userId: String? = null
    var abonent: String? = null
    var numberType: String? = null


    var productName: String? = null
    var accountType: String? = null

    open fun toBundle(): Bundle {
        val eventMap = mapOf(
            "userAuth" to userAuth,
            "actionGroup" to actionGroup,
            "timeStamp" to timeStamp.toString(),
            "touchPoint" to touchPoint,
            "eco" to eco,
            "abonent" to abonent,
            "numberType" to numberType,
            "userId" to userId,
            "productName" to productName,
            "accountType" to accountType

        )
        // Null values are dropped before conversion, so an event without account data has no
        // userId key, while userAuth 0 is always present.
        return eventMap.filterValues { it != null }.toBundle()
    }
}
