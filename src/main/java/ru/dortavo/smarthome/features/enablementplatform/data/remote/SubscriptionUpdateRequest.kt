/*
 * Gson request body linking a subscription, scope and device; each property maps to the same-named
 * JSON key.
 */
package ru.dortavo.smarthome.features.enablementplatform.data.remote

import com.google.gson.annotations.SerializedName

data class SubscriptionUpdateRequest(
    @SerializedName("subscriptionId")
    val subscriptionId: String,
    @SerializedName("scopeId")
    val scopeId: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("deviceType")
    val deviceType: Int?,
)
