/*
 * Builds the call-style notification for a registered telecom call. A call counts as incoming only
 * while it is incoming and not yet active. That choice selects the notification style, channel,
 * text, priority and whether the full-screen activity intent carries the "ANSWER" action. Reject
 * and hang-up buttons are broadcasts to TelecomCallBroadcast that carry a
 * TelecomCallAction.Disconnect, while the answer button opens IncomingCallActivity. The push data
 * reaches the activity as the "gcm_calling" extra.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.telecom.DisconnectCause
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.TelecomCallBroadcast
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCall
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallAction
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.activity.IncomingCallActivity
import ru.dortavo.smarthome.features.push.outer.NotificationsUtil
import timber.log.Timber

class TelecomCallNotificationManagerImpl(
    private val context: Context,
) : TelecomCallNotificationManager {
    override fun createNotificationAndChannels(call: TelecomCall.Registered, pushData: Parcelable?): Notification {
        // Both channel helpers run on every build, before the channel id below is passed to the
        // builder.
        NotificationsUtil.createDoorOpenerMediaChannel(context)
        NotificationsUtil.createMediaChannel(context)

        val person = Person.Builder()
            .setName(call.callAttributes.displayName)
            .setUri(call.callAttributes.address.toString())
            .setIcon(IconCompat.createWithResource(context, R.drawable.ic_launcher_foreground))
            .setImportant(true)
            .build()

        // An incoming call that has been answered (isActive true) gives false, so it switches to
        // the ongoing style and channel. An outgoing call is never treated as incoming.
        val isIncoming = call.isIncoming && !call.isActive

        Timber.d("Telecom live state: updateCallNotification: isIncoming= $isIncoming")

        // Request code 0 with FLAG_UPDATE_CURRENT means that rebuilding with a matching intent
        // updates the existing PendingIntent's extras rather than creating a new one.
        val activityPendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            0,
            Intent(context, IncomingCallActivity::class.java).apply {
                putExtra("gcm_calling", pushData)
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_NO_USER_ACTION
                )
                // After answering, or for outgoing calls, the full-screen intent opens the
                // activity in answer mode.
                if (!isIncoming) {
                    action = "ANSWER"
                }
            },
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // The ringing stage offers reject and answer buttons, and the ongoing stage offers only
        // hang-up.
        val style = if (isIncoming) {
            NotificationCompat.CallStyle.forIncomingCall(
                person,
                getPendingBroadcastIntent(
                    TelecomCallAction.Disconnect(DisconnectCause(DisconnectCause.REJECTED))
                ),
                Intent(context, IncomingCallActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    action = "ANSWER"
                    putExtra("gcm_calling", pushData)
                }.pendingIntent()
            )
        } else {
            NotificationCompat.CallStyle.forOngoingCall(
                person,
                getPendingBroadcastIntent(TelecomCallAction.Disconnect(DisconnectCause(DisconnectCause.LOCAL))),
            )
        }

        // Ringing and ongoing calls post to separate channels.
        val channelId = if (isIncoming) {
            "ru.dortavo.smarthome.incoming_door_opener_channel"
        } else {
            "ru.dortavo.smarthome.ongoing_door_opener_channel"
        }

        return NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.notification_color))
            .setAutoCancel(false)
            .setContentText(if (isIncoming) {
                context.getText(R.string.app_name)
            } else {
                context.getString(R.string.display_name_door_opener_ongoing_template, call.callAttributes.displayName)
            })
            .setFullScreenIntent(activityPendingIntent, true)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setStyle(style)
            .apply {
                // Maximum priority and the call category are set only while the call is ringing.
                if (isIncoming) {
                    setPriority(NotificationCompat.PRIORITY_MAX)
                    setCategory(NotificationCompat.CATEGORY_CALL)
                }
            }
            .build()
    }

    /**
     * Wraps an action in a broadcast to TelecomCallBroadcast. The request code comes from
     * intent.hashCode(), which keeps the reject and hang-up PendingIntents separate even though
     * their intents share a component.
     */
    private fun getPendingBroadcastIntent(action: TelecomCallAction): PendingIntent {
        val intent = Intent(context, TelecomCallBroadcast::class.java).apply {
            putExtra(TELECOM_NOTIFICATION_ACTION, action)
        }
        return PendingIntent.getBroadcast(
            context,
            intent.hashCode(),
            intent,
            PendingIntent.FLAG_IMMUTABLE,
        )
    }

    /**
     * FLAG_ONE_SHOT lets the answer intent be sent only once.
     */
    private fun Intent.pendingIntent(): PendingIntent {
        return PendingIntent.getActivity(
            context,
            hashCode(),
            this,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )
    }

    companion object {
        const val ID_INCOMING_CALL_NOTIFICATION = 201

        /**
         * Extra key under which the broadcast intent carries the TelecomCallAction.
         */
        const val TELECOM_NOTIFICATION_ACTION = "telecom_action"
    }
}
