/*
 * Runs incoming door-opener calls as a started, unbound service that hands the call logic to an
 * injected controller. On creation the controller gets this service's coroutine scope and the
 * service itself, then starts observing call state. Meanwhile the service listens on stopFlow so
 * it can drop its notification and stop itself. For each start intent, the push payload is pulled
 * out and, when present, passed to the controller together with the intent.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.calvinex.cloudsdk.CloudSDK
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData
import timber.log.Timber

class DoorOpenerTelecomCallService : Service() {

    private var pushData: DoorOpenerPushData? = null
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others, and onDestroy
     * cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob())

    @Inject
    lateinit var callServiceController: DoorOpenerTelecomCallServiceController

    companion object {
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_URI = "extra_uri"
        const val ACTION_INCOMING_CALL = "incoming_call"
        const val ACTION_UPDATE_CALL = "update_call"
    }

    override fun onCreate() {
        super.onCreate()

        Timber.d("Telecom live state: CallService is created")

        // Injection has to happen before the controller is used just below.
        DevicesComponentHolder.serviceComponent.inject(this)

        callServiceController.run {
            setScope(scope)
            setService(this@DoorOpenerTelecomCallService)
            observeCallState()
        }

        scope.launch {
            callServiceController.stopFlow
                .collect { _ ->
                    stopForegroundService()
                    stopSelf()
                }
        }
    }

    override fun onDestroy() {
        Timber.d("Telecom live state: CallService is destroyed")
        // Cancelling first ends the stopFlow collector before the controller releases its
        // resources.
        scope.cancel()
        callServiceController.releaseResources()
        stopForegroundService()
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("Telecom live state: CallService onStartCommand+${intent?.action}")

        // The system passes a null intent when it restarts a sticky service. Returning
        // START_NOT_STICKY then keeps it from being restarted again.
        if (intent == null) {
            return START_NOT_STICKY
        }

        pushData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("gcm_calling", DoorOpenerPushData::class.java)
        } else {
            intent.getParcelableExtra("gcm_calling")
        }

        CloudSDK.setContext(this)
        // Intents with no payload, such as an update sent before the activity holds one, never
        // reach the controller.
        pushData?.let {
            callServiceController.handleCallAction(intent = intent, pushData = it)
        }

        return START_STICKY
    }

    fun startForegroundService(notification: Notification) {
        // Because the id is fixed, a later call replaces the same notification instead of adding
        // another.
        startForeground(201, notification)
    }

    fun stopForegroundService() {
        stopForeground(STOP_FOREGROUND_REMOVE)
    }

}
