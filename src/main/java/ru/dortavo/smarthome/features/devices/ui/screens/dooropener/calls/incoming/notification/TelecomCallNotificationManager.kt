/*
 * Contract for building the platform Notification that represents a registered telecom call, given
 * optional parcelable push data.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.notification

import android.app.Notification
import android.os.Parcelable
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCall

interface TelecomCallNotificationManager {
    fun createNotificationAndChannels(call: TelecomCall.Registered, pushData: Parcelable?): Notification
}
