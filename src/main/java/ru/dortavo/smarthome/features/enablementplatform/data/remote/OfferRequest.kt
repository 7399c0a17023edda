/*
 * Body for creating an offer on an existing user subscription; subscriptionId may be null and
 * keepPaymentStatus defaults to null.
 */
package ru.dortavo.smarthome.features.enablementplatform.data.remote

import com.google.gson.annotations.SerializedName

data class OfferRequest(
    @SerializedName("userSubscriptionId") val userSubscriptionId: String,
    @SerializedName("subscriptionId") val subscriptionId: String?,
    @SerializedName("keepPaymentStatus") val keepPaymentStatus: Boolean? = null
)
