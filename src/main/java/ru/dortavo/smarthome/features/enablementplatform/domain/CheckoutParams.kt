/*
 * Input for checkout: the offer id plus an optional phone number and token.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain

data class CheckoutParams(
    val offerId: String,
    val msisdnWithCountryCode: String?,
    val idToken: String?,
)
