/*
 * Builds Android notification channels and returns each channel's id so callers can post
 * notifications on it. Every function constructs a NotificationChannel and registers it through
 * NotificationManagerCompat. Registering an id that already exists does not change that channel's
 * importance, sound or vibration. Edits to those settings therefore only reach channels that did
 * not exist before.
 */
package ru.dortavo.smarthome.features.push.outer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import ru.dortavo.smarthome.R
import timber.log.Timber

object NotificationsUtil {

    /**
     * The id comes from a string resource, while both door opener channels use fixed literal ids.
     * The channel is named after the app.
     */
    fun createDefaultNotificationChannel(context: Context): String {
        val channelId =
            context.getString(R.string.default_notification_channel_id)

        val channelName = context.getString(R.string.app_name)
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.createNotificationChannel(channel)
        return channelId
    }

    /**
     * IMPORTANCE_LOW keeps this ongoing door opener channel silent and without heads-up popups.
     */
    fun createDoorOpenerMediaChannel(context: Context): String {
        val channelId = "ru.dortavo.smarthome.ongoing_door_opener_channel"
        val channelName = context.getString(R.string.display_name_door_opener_ongoing)
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_LOW
        )

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.createNotificationChannel(channel)

        Timber.d("OngoingNotificationChannel is created")
        return channelId
    }

    /**
     * This incoming door opener channel is set up to interrupt the user. It has high importance,
     * ringtone usage, lights, Do Not Disturb bypass and full visibility on the lock screen.
     */
    fun createMediaChannel(context: Context): String {
        val channelId = "ru.dortavo.smarthome.incoming_door_opener_channel"
        val channelName = context.getString(R.string.display_name_door_opener)
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setSound(
                Uri.parse(""),
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build()
            )
            // Durations are in milliseconds and alternate off and on: wait 0, vibrate 500, then
            // pause 1000.
            vibrationPattern = longArrayOf(0L, 500L, 1000L)
            enableLights(true)
            setBypassDnd(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.createNotificationChannel(channel)

        return channelId
    }

    enum class NotificationState {
        ANSWER, CANCEL
    }
}
