/*
 * Gson reply carrying a payment status and an optional paid-until date, both kept as raw strings.
 */
package ru.dortavo.smarthome.features.enablementplatform.data.remote

import com.google.gson.annotations.SerializedName

data class SubscriptionUpdateResponse(
    @SerializedName("paymentStatus")
    val paymentStatus: String,
    @SerializedName("paidPeriodTo")
    val paidPeriodTo: String?,
)
