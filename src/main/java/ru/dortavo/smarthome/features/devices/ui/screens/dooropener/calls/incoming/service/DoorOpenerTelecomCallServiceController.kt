/*
 * Runs the door-opener incoming call while its service is alive. handleCallAction starts a call
 * from a push intent: it registers it with TelecomCallStateController and arms a 90-second
 * missed-call timeout. Three flow collectors, started together by observeCallState, then steer the
 * call. Controller state changes refresh the foreground notification and ringtone. Local call
 * actions lead to accept, reject, cancel or open-door requests through DoorOpenerCallRepository,
 * plus SDK calls on CallManager. Remote hangup or reject events also end the call. The code shares
 * mutable fields such as pushData, callId and isCallActive. stopService emits on stopFlow once
 * pending cancel and open-door jobs finish.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.telecom.DisconnectCause
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.ui.permission.PermissionChecker
import ru.dortavo.smarthome.core.ui.toast.ToastEventsEmitter
import ru.dortavo.smarthome.core.ui.toast.ToastUi
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.devices.domain.CallManager
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository
import ru.dortavo.smarthome.features.devices.domain.model.DoorOpenerCallEvent
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.RingtonePlayer
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCall
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallAction
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.notification.TelecomCallNotificationManager
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.utils.log
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.utils.soundLog
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData
import timber.log.Timber

class DoorOpenerTelecomCallServiceController @Inject constructor(
    private val callController: TelecomCallStateController,
    private val notificationManager: TelecomCallNotificationManager,
    private val permissionChecker: PermissionChecker,
    private val callRepository: DoorOpenerCallRepository,
    private val callManager: CallManager,
    private val toastEventsEmitter: ToastEventsEmitter,
    private val ringtonePlayer: RingtonePlayer,
) {
    /**
     * Last Registered state shown as a notification, compared by equality so the same state does
     * not restart the foreground notification or ringtone.
     */
    private var handledCall: TelecomCall.Registered? = null

    /**
     * Has no replay, so a stop signal emitted with no collector is lost.
     */
    private val _stopFlow = MutableSharedFlow<Boolean>()
    val stopFlow: Flow<Boolean> = _stopFlow

    /**
     * releaseResources sets this to null; the methods that use scope!! must not run after that.
     */
    private var scope: CoroutineScope? = CoroutineScope(SupervisorJob())
    private var service: DoorOpenerTelecomCallService? = null

    /**
     * True once the call is answered or seen active, not held and with mic permission. It picks
     * cancel or reject in finishCall and LOCAL or REJECTED in endCall.
     */
    private var isCallActive = false
    private var cancelCallJob: Job? = null
    private var openDoorJob: Job? = null
    private var pushData: DoorOpenerPushData? = null
    private var callId: String = ""

    private var disconnectTimeOutJob: Job? = null

    /**
     * Keeps the previous callId when the push gives a null or empty id.
     */
    private fun setCallId(value: String?) {
        if (value.isNullOrEmpty().not()) {
            callId = value!!
        }
    }

    fun setScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun setService(service: DoorOpenerTelecomCallService) {
        this.service = service
    }

    fun getService(): DoorOpenerTelecomCallService? = service

    /**
     * Must run while scope is non-null, since two of the three collectors launch in scope!!.
     */
    fun observeCallState() {
        observeCurrentCallState()
        observeCallActions()
        observeRemoteCallActions()
    }

    /**
     * pushData and callId are stored before the action is handled, for every action. Any action
     * other than the two below, null included, throws IllegalArgumentException.
     */
    fun handleCallAction(intent: Intent, pushData: DoorOpenerPushData) {
        this.pushData = pushData
        setCallId(pushData.callId)
        when (intent.action) {
            "update_call" -> updateServiceState(callController.currentCallState.value)
            "incoming_call" -> {
                // A null token is passed as an empty string.
                callManager.configure(pushData.allToken ?: "")
                registerCall(intent)
                callRepository.doorOpenerPushData = pushData
                disconnectTimeOutJob?.cancel()
                // Runs in its own IO scope, not in scope, so it is stopped only through
                // disconnectTimeOutJob.cancel().
                val newJob = CoroutineScope(Job() + Dispatchers.IO)
                disconnectTimeOutJob = newJob.launch {
                    runCatching {
                        delay(CANCEL_CALL_TIMEOUT)
                        // After delay(90000), the call is marked MISSED only if it is still
                        // Registered, meaning it was not answered in time. startCall cancels this
                        // job on a successful answer.
                        if (!this.isActive) return@launch
                        val currentCallState = callController.currentCallState.value
                        log("handleCallAction: disconnect by TimeOut")
                        when (currentCallState) {
                            is TelecomCall.Registered -> {
                                currentCallState.processAction(TelecomCallAction.Disconnect(DisconnectCause(DisconnectCause.MISSED)))
                            }
                            else -> Unit
                        }
                    }.onFailure { throwable ->
                        if (throwable is CancellationException) throw throwable
                    }
                }

                // Null when no service is set yet, and then nothing is logged as disabled.
                val canUseFullScreenIntent = service?.let { NotificationManagerCompat.from(it).canUseFullScreenIntent() }
                log("Notification: canUseFullScreenIntent = $canUseFullScreenIntent")
                if (canUseFullScreenIntent == false) {
                    log("Полноэкранные уведомления выключены!")
                }
            }
            else -> throw IllegalArgumentException("Unknown action")
        }
    }

    /**
     * Cancelling scope ends the flow collectors launched in it, and the timeout job is cancelled
     * separately.
     */
    fun releaseResources() {
        scope?.cancel()
        scope = null
        isCallActive = false
        disconnectTimeOutJob?.cancel()
    }

    private fun observeCurrentCallState() {
        callController.currentCallState.onEach {
            updateServiceState(it)
        }.onCompletion { stopService() }.launchIn(scope!!)
    }

    private fun observeCallActions() {
        callController.callAction.onEach {
            soundLog("updateCallAction: $it")
            when (it) {
                is TelecomCallAction.Disconnect -> finishCall(it.cause)
                is TelecomCallAction.Answer -> startCall(callId, pushData?.allToken ?: "")
                is TelecomCallAction.ToggleMute -> toggleMute(it.isMute)
                is TelecomCallAction.ToggleSpeaker -> toggleSpeaker(it.isMute.not())
                TelecomCallAction.OpenDoor -> openDoor()
            }
        }.launchIn(scope!!)
    }

    private fun observeRemoteCallActions() {
        callRepository.doorOpenerCallEventFlow.onEach { event ->
            soundLog("handleCallEvent: $event")
            when (event) {
                is DoorOpenerCallEvent.CallHangup -> {
                    onRemoteEndCall(event.deviceId)
                }
                is DoorOpenerCallEvent.CallRejected -> {
                    onRemoteEndCall(event.deviceId)
                }
                else -> Unit
            }
        }.launchIn(scope ?: CoroutineScope(SupervisorJob()))
    }

    private fun onRemoteEndCall(deviceId: String?) {
        // Only events for the device of the current push end the call. A null deviceId also
        // matches when pushData is null.
        if (pushData?.deviceId == deviceId) {
            val currentCallState = callController.currentCallState.value
            when (currentCallState) {
                is TelecomCall.Registered -> {
                    currentCallState.processAction(TelecomCallAction.Disconnect(DisconnectCause(DisconnectCause.REMOTE)))
                }
                else -> service?.stopForegroundService()
            }
        }
    }

    /**
     * callManager.startCall runs right after the launch, without waiting for the accept request.
     * If that request fails, the call is rejected instead.
     */
    private fun startCall(parterId: String, allToken: String) {
        scope!!.launch {
            try {
                callRepository.acceptIncomingCall(pushData!!.deviceId, callId)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                service?.let { service ->
                    if (throwable is SmartHomeExceptions) {
                        onMain {
                            Toast.makeText(service, service.getString(R.string.door_opener_call_network_error), Toast.LENGTH_LONG).show()
                        }
                    }
                }
                rejectCall()
                return@launch
            }

            ringtonePlayer.stop()
            // The accepted call no longer needs the missed-call timeout.
            disconnectTimeOutJob?.cancel()

            isCallActive = true

            // Clearing the stored push data marks it as consumed once accepted.
            callRepository.doorOpenerPushData = null
        }
        soundLog("CALL STARTED: partnerId=$parterId, hasToken=${allToken.isNotEmpty()}")
        callManager.startCall()
    }

    private fun toggleMute(isOn: Boolean) {
        callManager.toggleMicrophone(isOn)
    }

    private fun toggleSpeaker(isOn: Boolean) {
        callManager.toggleSpeaker(isOn)
    }

    private fun openDoor() {
        openDoorJob = scope?.launch {
            try {
                callRepository.openDoor(pushData!!.deviceId, callId)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
            }
        }
    }

    private fun registerCall(intent: Intent) {
        // A second incoming push while a call is registered does not register another call.
        if (callController.currentCallState.value is TelecomCall.Registered) return

        // The intent must carry extra_name and extra_uri, or the !! calls throw.
        val name = intent.getStringExtra("extra_name")!!

        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("extra_uri", Uri::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Uri>("extra_uri")!!
        }

        // Registration is asynchronous, so currentCallState changes later and drives
        // updateServiceState through the collector.
        scope!!.launch {
            callController.registerCall(
                name,
                uri,
                true,
                pushData,
            )
        }
    }

    private fun updateServiceState(call: TelecomCall) {
        log("updateServiceState $call \n called by $this")
        updateCallNotification(call)
        when (call) {
            // Only the notification is updated for None.
            TelecomCall.None -> return
            // Error ends the call only if it was active. Otherwise nothing else happens.
            TelecomCall.Error -> if (isCallActive) {
                finishCall(DisconnectCause(DisconnectCause.ERROR))
                isCallActive = false
                return
            }
            is TelecomCall.Unregistered -> stopService()
            is TelecomCall.Registered -> {
                // All three conditions are needed to count the call as active. For example, a held
                // call leaves isCallActive unchanged.
                if (call.isActive && call.isOnHold.not() && hasMicPermission()) {
                    isCallActive = true
                }
            }
        }
    }

    private fun finishCall(cause: DisconnectCause) {
        callRepository.doorOpenerPushData = null
        ringtonePlayer.stop()
        soundLog("CALL FINISHED: cause=$cause")
        soundLog("finishCall: is Active $isCallActive")
        // REMOTE means the other side already ended the call, so no server request is sent.
        // Otherwise an answered call is cancelled and an unanswered one is rejected.
        when (cause.code) {
            DisconnectCause.REMOTE -> endCall()
            else -> {
                if (isCallActive) cancelCall()
                else rejectCall()
            }
        }
        // Runs right away, while the cancel or reject request is still running in cancelCallJob.
        finishSDKCall()
    }

    private fun cancelCall() {
        cancelCallJob = scope?.launch {
            try {
                // endCall runs whether the request succeeds or fails, so the local call is always
                // torn down.
                callRepository.cancelActiveCall(pushData!!.deviceId, callId)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                endCall()
                return@launch
            }
            endCall()
        }
    }

    private fun rejectCall() {
        cancelCallJob = scope?.launch {
            try {
                callRepository.rejectIncomingCall(pushData!!.deviceId, callId)
            } catch (throwable: Throwable) {
                endCall()
                Timber.e(throwable)
                return@launch
            }
            endCall()
            // The rejected toast is shown only when the reject request succeeds.
            showCallRejectedToast()
        }
    }

    private fun endCall() {
        val currentCallState = callController.currentCallState.value
        when (currentCallState) {
            is TelecomCall.Registered -> {
                // Example: a call answered and then ended locally disconnects with LOCAL, and an
                // unanswered one with REJECTED.
                val disconnectCode = if (isCallActive) DisconnectCause.LOCAL else DisconnectCause.REJECTED
                currentCallState.processAction(
                    TelecomCallAction.Disconnect(DisconnectCause(disconnectCode))
                )
                finishSDKCall()
            }
            else -> { }
        }
        isCallActive = false

        service?.stopForegroundService()
    }

    private fun finishSDKCall() {
        // Microphone state is reset before the SDK call is finished.
        callManager.toggleMicrophone(true)
        callManager.finishCall()
    }

    private fun stopService() {
        scope?.launch {
            // Waiting for pending cancel or reject and open-door requests keeps the service from
            // stopping before they complete.
            cancelCallJob?.join()
            openDoorJob?.join()
            _stopFlow.emit(true)
        }
    }
    private fun hasMicPermission() = permissionChecker.checkPermission(Manifest.permission.RECORD_AUDIO)

    private fun updateCallNotification(call: TelecomCall) {
        log("updateCallNotification: $call")
        when (call) {
            TelecomCall.None, is TelecomCall.Unregistered -> service?.stopForegroundService()
            TelecomCall.Error -> service?.stopForegroundService()
            is TelecomCall.Registered -> {
                if (service != null) {
                    // On API 33 and up without POST_NOTIFICATIONS, the method returns early, so no
                    // foreground notification is posted and no ringtone plays.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        PackageManager.PERMISSION_GRANTED != androidx.core.content.PermissionChecker.checkSelfPermission(
                            service!!.applicationContext,
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) return

                    if (handledCall == call) return

                    val notification = notificationManager.createNotificationAndChannels(call, pushData)
                    service!!.startForegroundService(notification)

                    // The ringtone plays only while the call is still ringing, not once it is
                    // active.
                    if (call.isActive.not()) {
                        ringtonePlayer.play()
                    }
                    handledCall = call
                }
            }
        }
    }

    private fun showCallRejectedToast() {
        scope?.launch {
            val text = service?.getString(R.string.door_opener_call_rejected).orEmpty()
            toastEventsEmitter.emitToast(text, ToastUi.Type.ERROR)
        }
    }

    companion object {
        /**
         * 90000 ms, after which an unanswered registered call is disconnected as missed.
         */
        private const val CANCEL_CALL_TIMEOUT = 1000L * 90 // 1.5 min
    }
}
