/*
 * Lists the closed set of camera-trial cases, each Parcelable so it can be passed in an Android
 * Bundle or Intent; two cases carry no data, the others carry the camera's serial number.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TryCameraSubscriptionType : Parcelable {

    @Parcelize
    data object Convergent : TryCameraSubscriptionType()

    @Parcelize
    data object NonConvergent : TryCameraSubscriptionType()

    @Parcelize
    data class TrialFinished(
        val serialNumber: String
    ) : TryCameraSubscriptionType()

    /**
     * Cost and day count are nullable, so this case can still be built when either is unknown.
     */
    @Parcelize
    data class ThirtyDaysTrial(
        val subscriptionName: String,
        val deviceId: String,
        val deviceType: Int?,
        val serialNumber: String,
        val trialCost: Float?,
        val trialDaysCount: Int?
    ) : TryCameraSubscriptionType()
}
