/*
 * Parcelable arguments for the subscriptions screen, of which only deviceType may be null.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptions

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionsArguments(
    val serialNumber: String,
    val deviceId: String,
    val deviceType: Int?
) : Parcelable
