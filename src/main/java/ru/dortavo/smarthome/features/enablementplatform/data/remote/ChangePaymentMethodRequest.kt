/*
 * Body for the PUT that switches a user subscription's payment method; the action string defaults
 * to a fixed value.
 */
package ru.dortavo.smarthome.features.enablementplatform.data.remote

import com.google.gson.annotations.SerializedName

data class ChangePaymentMethodRequest(
    @SerializedName("userSubscriptionId") val userSubscriptionId: String,
    @SerializedName("subscriptionAction") val subscriptionAction: String = "changePaymentMethod"
)
