/*
 * Defines the parcelable actions that a live door-opener call can receive: muting, speaker
 * toggling, disconnecting with a platform DisconnectCause, answering and opening the door. Because
 * they are parcelable, they can travel inside intent extras.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller

import android.os.Parcelable
import android.telecom.DisconnectCause
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

@Immutable
sealed interface TelecomCallAction : Parcelable {

    @Immutable
    @Parcelize
    data class ToggleMute(val isMute: Boolean) : TelecomCallAction

    @Immutable
    @Parcelize
    data class ToggleSpeaker(val isMute: Boolean) : TelecomCallAction

    @Immutable
    @Parcelize
    data class Disconnect(val cause: DisconnectCause) : TelecomCallAction

    @Immutable
    @Parcelize
    data object Answer : TelecomCallAction

    @Immutable
    @Parcelize
    data object OpenDoor : TelecomCallAction
}
