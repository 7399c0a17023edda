package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller

import android.telecom.DisconnectCause
import androidx.core.telecom.CallAttributesCompat
import androidx.core.telecom.CallEndpointCompat
import kotlinx.coroutines.channels.Channel
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData

/** State of the one door-opener call known to the OS telecom stack. */
sealed interface TelecomCall {

    /** No call is registered. */
    data object None : TelecomCall

    /** Registering or running the call failed. */
    data object Error : TelecomCall

    /** A live call; actions for it go through [callReceiver] to the telecom call scope. */
    data class Registered(
        val id: android.os.ParcelUuid,
        val callAttributes: CallAttributesCompat,
        val isAnswered: Boolean,
        val isMuted: Boolean,
        val isSpeakerOn: Boolean,
        val currentCallEndpoint: CallEndpointCompat?,
        val disconnectCause: DisconnectCause?,
        val availableCallEndpoints: List<CallEndpointCompat>,
        private val callReceiver: Channel<TelecomCallAction>,
        val pushData: DoorOpenerPushData?,
    ) : TelecomCall {

        val isIncoming: Boolean
            get() = callAttributes.direction == CallAttributesCompat.DIRECTION_INCOMING

        /** Never true: the call's hold requests are ignored, so it is never put on hold. */
        val isOnHold: Boolean
            get() = false

        /** Answered and not yet disconnected. */
        val isActive: Boolean
            get() = isAnswered && disconnectCause == null

        /** Hands the action to the call scope; dropped once the call's channel is closed. */
        fun processAction(action: TelecomCallAction) {
            callReceiver.trySend(action)
        }
    }

    /** The call ended; [disconnectCause] tells why. */
    data class Unregistered(
        val id: android.os.ParcelUuid,
        val callAttributes: CallAttributesCompat,
        val disconnectCause: DisconnectCause,
    ) : TelecomCall
}
