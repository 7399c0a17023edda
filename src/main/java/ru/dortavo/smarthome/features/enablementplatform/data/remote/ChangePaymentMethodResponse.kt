/*
 * Server reply to the payment-method change, holding a success flag and a payment session id.
 */
package ru.dortavo.smarthome.features.enablementplatform.data.remote

import com.google.gson.annotations.SerializedName

data class ChangePaymentMethodResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("paymentSessionId") val paymentSessionId: String
)
