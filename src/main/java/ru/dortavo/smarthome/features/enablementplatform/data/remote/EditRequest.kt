/*
 * Body for the PUT that edits a user subscription: the enum picks the operation, and
 * subscriptionId defaults to null.
 */
package ru.dortavo.smarthome.features.enablementplatform.data.remote

import com.google.gson.annotations.SerializedName

data class EditRequest(
    @SerializedName("userSubscriptionId") val userSubscriptionId: String,
    @SerializedName("subscriptionAction") val subscriptionAction: SubscriptionActionRemote,
    @SerializedName("subscriptionId") val subscriptionId: String? = null
) {
    /**
     * Gson writes each constant as its SerializedName value, so DO_CHARGE goes out as "doCharge",
     * and renaming a constant leaves the wire value unchanged.
     */
    enum class SubscriptionActionRemote {
        @SerializedName("cancel") CANCEL,
        @SerializedName("resume") RESUME,
        @SerializedName("doCharge") DO_CHARGE,
        @SerializedName("moveToPaymentWaiting") MOVE_TO_PAYMENT_WAITING,
        @SerializedName("changeTariff") CHANGE_TARIFF
    }
}
