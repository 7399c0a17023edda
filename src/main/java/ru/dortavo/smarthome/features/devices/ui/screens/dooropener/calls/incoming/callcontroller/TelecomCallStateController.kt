package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller

import android.net.Uri
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData

/** Manages OS call state container for live incoming/outgoing calls. */
interface TelecomCallStateController {

    /** Current state of call */
    val currentCallState: StateFlow<TelecomCall>

    /**
     * Register call in Android OS.
     *
     * @param displayName Name to display to the user
     * @param address Target call destination
     * @param isIncoming True if this is an incoming call, false for outgoing
     * @param pushData Push notification data
     */
    suspend fun registerCall(
        displayName: String,
        address: Uri,
        isIncoming: Boolean,
        pushData: DoorOpenerPushData?
    )

    /** Flow of actions triggered by the system. For example, hang up or mute the call */
    val callAction: SharedFlow<TelecomCallAction>
}
