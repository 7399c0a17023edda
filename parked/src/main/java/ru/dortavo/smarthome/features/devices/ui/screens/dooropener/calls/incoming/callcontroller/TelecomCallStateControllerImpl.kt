package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller

import android.content.Context
import android.net.Uri
import android.os.Build
import android.telecom.DisconnectCause

import androidx.core.telecom.CallAttributesCompat
import androidx.core.telecom.CallControlResult
import androidx.core.telecom.CallControlScope
import androidx.core.telecom.CallEndpointCompat
import androidx.core.telecom.CallsManager

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.consumeAsFlow

import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.utils.log
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.utils.soundLog
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData

import timber.log.Timber

class TelecomCallStateControllerImpl(
    private val callsManager: CallsManager
) : TelecomCallStateController {

    private val _currentCallState = MutableStateFlow<TelecomCall>(TelecomCall.None)
    override val currentCallState: StateFlow<TelecomCall> = _currentCallState.asStateFlow()
    private val _callAction = MutableSharedFlow<TelecomCallAction>()
    override val callAction: SharedFlow<TelecomCallAction> = _callAction
    private var prevType: Int? = null

    companion object {
        var instance: TelecomCallStateControllerImpl? = null
            private set

        fun create(context: Context): TelecomCallStateControllerImpl {
            // Only one controller per process. A second create throws instead of registering with
            // Telecom again.
            if (instance != null) {
                throw IllegalStateException("CallRepository instance already created")
            }
            val callsManager = CallsManager(context).apply {
                this.registerAppWithTelecom(CallsManager.CAPABILITY_SUPPORTS_CALL_STREAMING)
            }
            return TelecomCallStateControllerImpl(callsManager).also {
                instance = it
            }
        }
    }

    override suspend fun registerCall(
        displayName: String,
        address: Uri,
        isIncoming: Boolean,
        pushData: DoorOpenerPushData?
    ) {
        // Only a live Registered call blocks a new one. None and Unregistered both pass.
        if (_currentCallState.value is TelecomCall.Registered) {
            throw IllegalStateException("There cannot be more than one call at the same time.")
        }
        val callAttributesCompat = CallAttributesCompat(
            displayName = displayName,
            address = address,
            direction = if (isIncoming) CallAttributesCompat.DIRECTION_INCOMING
            else CallAttributesCompat.DIRECTION_OUTGOING,
            callType = CallAttributesCompat.CALL_TYPE_AUDIO_CALL,
            callCapabilities =
                CallAttributesCompat.SUPPORTS_SET_INACTIVE
                        or CallAttributesCompat.SUPPORTS_STREAM
                        or CallAttributesCompat.SUPPORTS_TRANSFER
        )

        val callReceiver = Channel<TelecomCallAction>()
        try {
            callsManager.addCall(
                callAttributesCompat,
                onIsCallAnswered,
                onIsCallDisconnected,
                {
                    //no calls for us
                },
                {
                    //no holds for us
                }
            ) {
                // The channel is consumed as a flow, which can be collected only once. This
                // scope's collector is the single consumer of actions for this call.
                launch {
                    processCallActions(this@addCall, callReceiver.consumeAsFlow())
                }
                _currentCallState.value = TelecomCall.Registered(
                    id = getCallId(),
                    callAttributes = callAttributesCompat,
                    isAnswered = false,
                    isMuted = false,
                    isSpeakerOn = false,
                    currentCallEndpoint = null,
                    disconnectCause = null,
                    availableCallEndpoints = emptyList(),
                    callReceiver = callReceiver,
                    pushData = pushData
                )

                launch {
                    currentCallEndpoint.collect { endpoint ->
                        updateCurrentCall { call -> call.copy(currentCallEndpoint = endpoint) }
                    }
                }
                launch {
                    availableEndpoints.collect { endpoints ->
                        updateCurrentCall { call -> call.copy(availableCallEndpoints = endpoints) }
                    }
                }
                launch {
                    isMuted.collect { muted ->
                        updateCurrentCall { call -> call.copy(isMuted = muted) }
                    }
                }
            }
        } catch (err: Exception) {
            Timber.e(err)
        } finally {
            // addCall suspends for the whole life of the call, so this runs once the call scope
            // ends or fails. An Unregistered state is visible only until then, and a later
            // registerCall is allowed again.
            _currentCallState.value = TelecomCall.None
        }
    }

    val onIsCallAnswered: suspend (callType: Int) -> Unit = {
        log("onIsCallAnswered, can be answered")
        updateCurrentCall { call ->
            call.copy(isAnswered = true, isSpeakerOn = false)
        }
    }

    val onIsCallDisconnected: suspend (cause: DisconnectCause) -> Unit =
        { cause: DisconnectCause ->
            updateCurrentCall { call ->
                TelecomCall.Unregistered(
                    id = call.id,
                    callAttributes = call.callAttributes,
                    disconnectCause = cause
                )
            }
        }

    private suspend fun processCallActions(
        telecomCallControlScpe: CallControlScope,
        actionSource: Flow<TelecomCallAction>
    ) {
        actionSource.collect { action ->
            soundLog("processCallActions: $action")
            // Every action, including OpenDoor, is published before it is handled. If callAction
            // has subscribers, emit waits until each one takes the action, so a slow subscriber
            // delays the answer, disconnect or endpoint change.
            _callAction.emit(action)
            when (action) {
                is TelecomCallAction.Answer -> telecomCallControlScpe.doAnswer()

                is TelecomCallAction.Disconnect ->
                    telecomCallControlScpe.doDisconnect(action)

                is TelecomCallAction.ToggleMute ->
                    updateCurrentCall { it.copy(isMuted = !it.isMuted) }

                is TelecomCallAction.ToggleSpeaker -> {
                    doSwitchEndpoint(telecomCallControlScpe, action)
                }

                // OpenDoor has no telecom effect and reaches observers only through callAction.
                TelecomCallAction.OpenDoor -> {}
            }
        }
    }

    private suspend fun doSwitchEndpoint(
        telecomCallControlScpe: CallControlScope,
        action: TelecomCallAction.ToggleSpeaker
    ) {
        // This throws if the call is no longer Registered.
        val currentCallState = currentCallState.value as TelecomCall.Registered
        // prevType is written inside the predicate, so it ends up holding the state from the last
        // endpoint checked.
        val endpoint = currentCallState.availableCallEndpoints
            .firstOrNull { endpointEl ->
                if (!action.isMute) {
                    prevType = (this@TelecomCallStateControllerImpl.currentCallState.value as TelecomCall.Registered)
                        .currentCallEndpoint?.type
                    // On API 34 and later, the predicate picks the speaker endpoint and remembers
                    // the previous type, unless that type was already speaker.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

                        if (this@TelecomCallStateControllerImpl.prevType == CallEndpointCompat.TYPE_SPEAKER) {
                            prevType = null
                        }

                        endpointEl.type == CallEndpointCompat.TYPE_SPEAKER
                    } else {
                        // On older APIs, the predicate picks the first endpoint whose type differs
                        // from the current one.
                        if (this@TelecomCallStateControllerImpl.prevType == endpointEl.type) {
                            return@firstOrNull false
                        }
                        true
                    }
                } else {

                    // When isMute is true, the predicate returns to the remembered type, or to the
                    // first available endpoint if none is remembered.
                    if (prevType != null && endpointEl.type != prevType) {
                        return@firstOrNull false
                    }
                    true
                }
            }
        if (endpoint == null) {
            soundLog("FAILED TO SWITCH AUDIO DEVICE")
            return
        }
        val success = telecomCallControlScpe.requestEndpointChange(endpoint)
        soundLog("AUDIO DEVICE SWITCHED: ${endpoint.name}, SUCCESS: $success")
    }

    /**
     * Lock-free update: if another coroutine changes the state between the read and the
     * compareAndSet, the loop retries with the fresh value. States other than Registered are left
     * unchanged, so late endpoint or mute events after disconnect are ignored.
     */
    private fun updateCurrentCall(
        calculateNewValue: (live: TelecomCall.Registered) -> TelecomCall
    ) {
        var currCallState: TelecomCall
        do {
            currCallState = _currentCallState.value
            val newCallState = (currCallState as? TelecomCall.Registered)
                ?.let(calculateNewValue) ?: currCallState
        } while (!_currentCallState.compareAndSet(currCallState, newCallState))
        log("updateCurrentCall" + _currentCallState.value)
    }

    private suspend fun CallControlScope.doDisconnect(
        action: TelecomCallAction.Disconnect
    ) {
        disconnect(action.cause)
        // The local state is moved to Unregistered right away, after disconnect returns.
        onIsCallDisconnected(action.cause)
    }

    private suspend fun CallControlScope.doAnswer() {
        when (answer(CallAttributesCompat.CALL_TYPE_AUDIO_CALL)) {
            is CallControlResult.Error -> {
                // A failed answer is reported as a BUSY disconnect, so observers leave the call
                // screen.
                updateCurrentCall { call ->
                    TelecomCall.Unregistered(
                        id = call.id,
                        callAttributes = call.callAttributes,
                        disconnectCause = DisconnectCause(DisconnectCause.BUSY)
                    )
                }
            }

            is CallControlResult.Success -> {
                // The answered handler is reused so that both answer paths set the same flags,
                // with the speaker reset to off.
                onIsCallAnswered(CallAttributesCompat.CALL_TYPE_AUDIO_CALL)
            }
        }
    }
}
