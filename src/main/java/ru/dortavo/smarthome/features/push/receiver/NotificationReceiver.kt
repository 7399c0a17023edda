/*
 * Handles a tap on a door opener call notification. It injects its repository, reads an action
 * code and a DoorOpenerPushData payload from the intent extras, then dismisses notification 202.
 * Unless the action is ANSWER, it asks DoorOpenerRepository to reject the call on a background
 * coroutine. Whenever an intent arrives, it shows a toast.
 */
package ru.dortavo.smarthome.features.push.receiver

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository
import ru.dortavo.smarthome.features.push.PushApiHolder
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData
import ru.dortavo.smarthome.features.push.outer.NotificationsUtil
import timber.log.Timber

/**
 * Handles the door opener notification action: removes the call notification, rejects the call unless answered and
 * shows a toast.
 */
class NotificationReceiver : BroadcastReceiver() {

    /**
     * Filled by the inject call at the top of onReceive. As a lateinit, reading it before then
     * throws.
     */
    @Inject
    lateinit var doorOpenerRepository: DoorOpenerRepository

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent?) {
        // Injected here, before the fields are read (as TelecomCallBroadcast does), not in init: a manifest
        // receiver may be built before the app's onCreate sets up the push graph (Robolectric builds them at install).
        PushApiHolder.component.inject(this)
        intent?.let {
            // The action travels as a NotificationState ordinal, so sender and receiver must share
            // the enum order. A missing extra counts as CANCEL, which rejects the call.
            val actionNotificationState = it.getIntExtra(
                "NOTIFICATION_ACTION",
                NotificationsUtil.NotificationState.CANCEL.ordinal
            )
            val data = it.extras?.run {
                // Typed getParcelable exists from API 33, and older devices use the untyped one,
                // hence the deprecation suppression. Missing extras or a missing key give null
                // data.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getParcelable("gcm_calling", DoorOpenerPushData::class.java)
                } else {
                    getParcelable<DoorOpenerPushData>("gcm_calling")
                }
            }
            Timber.d("onReceive Door Opener cancelled Button was pushed.  data - $data")

            val notificationManager: NotificationManager? = ContextCompat.getSystemService(
                context,
                NotificationManager::class.java
            )
            // Dismissed before the action branch, so both answer and reject remove it. Skipped if
            // no manager is returned.
            notificationManager?.cancel(202)

            if (actionNotificationState != NotificationsUtil.NotificationState.ANSWER.ordinal) {
                rejectCall(data?.deviceId, data?.callId)
            }

            val message = if (actionNotificationState == NotificationsUtil.NotificationState.ANSWER.ordinal) {
                "Answered"
            } else {
                context.getString(R.string.door_opener_call_rejected)
            }
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun rejectCall(deviceId: String?, callId: String?) {
        if (callId != null) {
            // Launched so onReceive returns without waiting on the network, and any failure is
            // only logged. Without a callId no request is made.
            GlobalScope.launch {
                runCatching {
                    doorOpenerRepository.rejectCall(deviceId ?: "", callId)
                }.onFailure {
                    Timber.e(it)
                }
            }
        }
    }
}
