/*
 * Gson-mapped JSON model of a user subscription, with optional subscription data and its
 * parameters nested as inner classes. Dates, statuses and currency stay raw strings and are not
 * parsed here. Nullable types mark the fields the payload may leave out.
 */
package ru.dortavo.smarthome.features.enablementplatform.data.remote

import com.google.gson.annotations.SerializedName

data class UserSubscriptionRemote(
    @SerializedName("id")
    val id: String,
    @SerializedName("subscriptionId")
    val subscriptionId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("paymentStatus")
    val paymentStatus: String?,
    @SerializedName("scopeId")
    val scopeId: String,
    @SerializedName("isCancelled")
    val isCancelled: Boolean?,
    @SerializedName("paidPeriodFrom")
    val paidPeriodFrom: String?,
    @SerializedName("paidPeriodTo")
    val paidPeriodTo: String?,
    @SerializedName("nextChargeDate")
    val nextChargeDate: String?,
    @SerializedName("lastChargeStatus")
    val lastChargeStatus: String?,
    @SerializedName("nextChargeAmount")
    val nextChargeAmount: Float?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("subscriptionData")
    val subscriptionData: SubscriptionDataRemote?,
) {

    /**
     * Typed payload of a subscription. Parameters may be absent, so readers must check for null
     * before reading the callout counts.
     */
    data class SubscriptionDataRemote(
        @SerializedName("type")
        val type: String,
        @SerializedName("parameters")
        val parameters: ParametersRemote?,
    ) {

        /**
         * sosStatus and applicationId are declared non-null, while the callout count and callout
         * limit are optional integers.
         */
        data class ParametersRemote(
            @SerializedName("sosStatus")
            val sosStatus: String,
            @SerializedName("applicationId")
            val applicationId: String,
            @SerializedName("availableCallouts")
            val availableCallouts: Int?,
            @SerializedName("calloutsLimit")
            val calloutsLimit: Int?,
        )
    }
}
