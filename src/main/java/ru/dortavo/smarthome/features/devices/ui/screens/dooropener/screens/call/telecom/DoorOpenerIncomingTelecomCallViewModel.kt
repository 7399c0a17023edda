/*
 * Runs the incoming door-opener call screen for a call registered with the telecom layer. Its init
 * block listens to two streams. Repository events can open another device's call screen or end
 * this one. Telecom actions end the screen on Disconnect. User actions become TelecomCallAction
 * values and go to the controller's current call state, but only while it is
 * TelecomCall.Registered. Screen results go out as CallEvents through a channel, and deviceId must
 * be set by obtainArguments before any remote event is compared against it.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom

import android.os.Build
import android.os.Bundle
import android.telecom.DisconnectCause

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository
import ru.dortavo.smarthome.features.devices.domain.model.DoorOpenerCallEvent
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.RingtonePlayer
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCall
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallAction
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.CallEvents
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData

import timber.log.Timber

class DoorOpenerIncomingTelecomCallViewModel @Inject constructor(
    private val callRepository: DoorOpenerCallRepository,
    private val callController: TelecomCallStateController,
    private val ringtonePlayer: RingtonePlayer,
) : BaseViewModel() {
    /**
     * Assigned only in obtainArguments; reading it before that throws
     * UninitializedPropertyAccessException, which the hangup, reject and incoming-call handlers
     * would do.
     */
    private lateinit var deviceId: String
    private var callId: String? = null
    private var watchToken: String? = null
    private var pushData: DoorOpenerPushData? = null

    private val _mute = MutableStateFlow(false)
    val mute = _mute.asStateFlow()
    private val _speaker = MutableStateFlow(false)
    val speaker = _speaker.asStateFlow()

    /**
     * A buffered channel lets send return without waiting for a collector until the buffer fills,
     * and receiveAsFlow hands each event to a single collector with no replay.
     */
    private val _events = Channel<CallEvents>(Channel.BUFFERED)
    val events: Flow<CallEvents> = _events.receiveAsFlow()

    init {
        launch {
            callRepository.doorOpenerCallEventFlow.collect() {
                handleCallEvent(it)
            }
        }

        launch {
            // Only Disconnect reacts here; every other action is ignored by this screen.
            callController.callAction.collect() {
                Timber.d("""Telecom live state: updateCallAction in ViewModel: $it""")
                when (it) {
                    is TelecomCallAction.Disconnect -> {
                        exit()
                    }

                    else -> {}
                }
            }
        }

        // Nothing to show without a registered telecom call
        if (callController.currentCallState.value !is TelecomCall.Registered) {
            // send suspends, so it needs a coroutine even though init is not one.
            launch {
                _events.send(CallEvents.Finish)
            }
        }
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        requireNotNull(arguments)
        // API 33 added the class-typed getParcelable; older versions only have the deprecated
        // generic overload.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable(
                "data",
                DoorOpenerScreens.IncomingCallArguments::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<DoorOpenerScreens.IncomingCallArguments>("data")
        }

        // Throws NullPointerException if the bundle has no "data" entry of this type; after it,
        // data is smart-cast to non-null.
        data!!
        deviceId = data.deviceId
        val incomingPushData = data.pushData
        // Without push data both ids become empty strings rather than staying null.
        callId = incomingPushData?.callId ?: ""
        watchToken = incomingPushData?.allToken ?: ""
        pushData = incomingPushData
    }

    var currentCallState: CallEvents? = null

    fun acceptCall() {
        // Stopping the ringtone and telling the UI to show the active call happen whether or not a
        // telecom call is registered.
        launch {
            ringtonePlayer.stop()
            _events.send(CallEvents.StartActiveCall)
        }

        val currentState = callController.currentCallState.value
        if (currentState is TelecomCall.Registered) {
            // Answer is sent only to a call not yet active, so a second accept does not answer
            // again.
            if (!currentState.isActive) {
                currentState.processAction(TelecomCallAction.Answer)
            }
        }

    }

    fun rejectCall() {
        ringtonePlayer.stop()
        // false selects DisconnectCause.REJECTED in endCall; cancelCall's true selects LOCAL.
        endCall(false)
    }

    fun cancelCall() {
        ringtonePlayer.stop()
        endCall(true)
    }

    fun toggleMute() {
        // The flag flips first and the new value is sent, e.g. false becomes true and
        // ToggleMute(true) goes out.
        _mute.value = !_mute.value
        val currentState = callController.currentCallState.value
        if (currentState is TelecomCall.Registered) {
            currentState.processAction(TelecomCallAction.ToggleMute(mute.value))
        }
    }

    fun toggleSpeaker() {
        _speaker.value = !_speaker.value
        val currentState = callController.currentCallState.value
        if (currentState is TelecomCall.Registered) {
            currentState.processAction(TelecomCallAction.ToggleSpeaker(!_speaker.value))
        }
    }

    fun openDoor() {
        val currentState = callController.currentCallState.value
        if (currentState is TelecomCall.Registered) {
            // With no registered call the tap does nothing.
            currentState.processAction(TelecomCallAction.OpenDoor)
        }
    }

    /**
     * With no registered call there is nothing to disconnect, so exit just finishes the screen.
     */
    private fun endCall(isCallActive: Boolean) {
        val currentState = callController.currentCallState.value
        if (currentState is TelecomCall.Registered) {
            currentState.processAction(
                TelecomCallAction.Disconnect(
                    DisconnectCause(
                        if (isCallActive) DisconnectCause.LOCAL else DisconnectCause.REJECTED
                    )
                )
            )
        } else {
            exit()
        }
    }

    private fun handleCallEvent(event: DoorOpenerCallEvent) {
        Timber.d("""Remote Event live state: handleCallEvent: $event""")
        when (event) {
            is DoorOpenerCallEvent.IncomingCall -> onNewIncomingCall(event)

            is DoorOpenerCallEvent.CallHangup -> {
                onCallHangup(event.deviceId)
            }

            is DoorOpenerCallEvent.CallRejected -> {
                onCallRejected(event.deviceId)
            }
        }
    }

    private fun exit() {
        val currentState = callController.currentCallState.value
        if (currentState is TelecomCall.Registered) {
            // A registered call is disconnected with REMOTE cause; Finish is sent in either case.
            currentState
                .processAction(TelecomCallAction.Disconnect(DisconnectCause(DisconnectCause.REMOTE)))
        }
        launch {
            _events.send(CallEvents.Finish)
        }
    }

    private fun onNewIncomingCall(event: DoorOpenerCallEvent.IncomingCall) {
        // A call from the device already shown is ignored; one from another device opens a new
        // incoming-call screen with that device's ids, false, no push data and an empty string.
        if (event.deviceId != deviceId) {
            router.navigateTo(
                DoorOpenerScreens.IncomingCall(
                    DoorOpenerScreens.IncomingCallArguments(
                        event.deviceId, event.locationId, false, null, "",
                    )
                )
            )
        }
    }

    private fun onCallRejected(deviceId: String) {
        // Events for other devices leave this call untouched.
        if (deviceId == this.deviceId) {
            exit()
        }
    }

    private fun onCallHangup(deviceId: String) {
        if (deviceId == this.deviceId) {
            exit()
        }
    }
}
