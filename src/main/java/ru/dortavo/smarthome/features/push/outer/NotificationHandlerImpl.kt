/*
 * Turns incoming push messages into Android notifications, toasts or incoming-call screens.
 * Firebase messages are sorted by their data keys into invite, security, door-opener, promotion or
 * general paths, and Landedex models are sorted by push type into camera archive, camera battery
 * or plain notifications. Every notification path builds a notification with buildNotification and
 * a PendingIntent from pendingIntent, then posts it through the private notify. That notify uses
 * either a caller key mapped to an int or the next value of a shared counter. Stopped door-opener
 * call ids are kept in a set for the life of the object, and camera archive images are loaded on
 * an IO coroutine before posting.
 */
package ru.dortavo.smarthome.features.push.outer

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager
import ru.dortavo.smarthome.core.utils.android.arguments.buildBundle
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service.launchCall
import ru.dortavo.smarthome.features.push.data.CameraArchivePushData
import ru.dortavo.smarthome.features.push.data.CameraBatteryPushData
import ru.dortavo.smarthome.features.push.data.DeviceNotificationType
import ru.dortavo.smarthome.features.push.data.DoorOpenerPushData
import ru.dortavo.smarthome.features.push.data.InvitePushData
import ru.dortavo.smarthome.features.push.data.SecurityPushData
import ru.dortavo.smarthome.features.push.data.gf.LandedexPushModel
import ru.dortavo.smarthome.features.push.data.gf.PushType
import ru.dortavo.smarthome.features.push.domain.PushRepository
import ru.dortavo.smarthome.features.security.model.SecurityCategory
import timber.log.Timber

/**
 * Extends ContextWrapper so that getString, getSystemService and Intent(this, ...) all resolve
 * against the context passed in.
 */
class NotificationHandlerImpl(
    context: Context,
    private val authRepository: AuthenticationRepository,
    private val pushRepository: PushRepository,
    private val bottomNavigationManager: BottomNavigationManager,
    private val imageLoader: ImageLoader
) : ContextWrapper(context), NotificationHandler {

    /**
     * SupervisorJob keeps one failing child coroutine, such as a bitmap load that throws, from
     * cancelling the others launched here; work runs on Dispatchers.IO unless switched.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    private val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Created eagerly at construction, so the default channel exists before the first
     * buildNotification call uses this id.
     */
    private val channelId = NotificationsUtil.createDefaultNotificationChannel(applicationContext)
    private val silentId by lazy { NotificationsUtil.createDoorOpenerMediaChannel(applicationContext) }
    private val mediaChanelId by lazy { NotificationsUtil.createMediaChannel(applicationContext) }

    /**
     * Holds call ids that have received a stop; a later push for the same call only cancels
     * notification 202 and never rings again.
     */
    private val doorOpenerStoppedCallIds by lazy { hashSetOf<String>() }

    /**
     * Shared counter for unkeyed notifications; pendingIntent reads it as the default request code
     * before notify increments it, so with the counter at 5 the PendingIntent uses code 5, notify
     * posts id 5 and the counter becomes 6.
     */
    private var notificationId = 1

    override fun tryToShowNotification(message: RemoteMessage) {
        Timber.d("tryToShowNotification: ${message.data}\n notification body: ${message.notification?.body}")

        // Every data entry is copied as a string extra; only the general path forwards these
        // extras to the activity.
        val extras = message.data.toBundle()

        val text = message.notification?.body
            ?: getString(R.string.push_notification_default_body)

        val objectType = message.data["object_type"]
        val objectId = message.data["object_id"]
        val pushId = message.data["push_id"]
        val category = message.data["category"] ?: ""
        val subject = message.data["subject"] ?: ""
        val scriptId = message.data["script_id"]
        val locationId = message.data["location_id"]
        // The first matching branch wins, so a message with object_type "membership", object_id
        // and push_id becomes an invite even if it also carries script_id and a security category.
        when {
            // Invite
            objectType == "membership" && objectId != null && pushId != null -> {
                val inviteData = InvitePushData(objectId, pushId)
                notifyInvite(text, inviteData)
            }

            // Security
            scriptId != null &&
                    locationId != null &&
                    SecurityCategory.values().map { it.value }.contains(category) -> {
                val securityData = SecurityPushData(scriptId, locationId, category)
                notifySensorAlarm(text, securityData)
            }

            // Door opener
            DoorOpenerPushData.EventType.entries.map { it.key }.contains(subject) -> {
                // The door-opener model receives a full copy of the data map and reads subject,
                // call id and device fields from it.
                val pushData = DoorOpenerPushData(message.data.toMap())
                handleDoorOpener(pushData)
            }

            // Ignore device state notifications
            else -> {

                val ignoreNotificationTypes = arrayOf(
                    DeviceNotificationType.CAMERA_RECORD_OFF,
                    DeviceNotificationType.CAMERA_RECORD_ON
                )

                // Runs for every message that reached this branch. If it returns null, the
                // notification type is null, which is not in the ignore list, so the message is
                // still shown.
                val pushAction = pushRepository.handleDevicePushMap(message.data)

                if (pushAction?.devicePushData?.notificationType !in ignoreNotificationTypes) {
                    when {
                        // A promotion banner is recognised only by the data key "type"; every
                        // other message falls through to a general notification.
                        message.data["type"] == "promotionBanner" -> {
                            notifyPromotionBanner(message)
                        }

                        else -> {
                            notifyGeneral(message.notification?.title, text, extras)
                        }
                    }
                }
            }
        }
    }

    /**
     * Camera archive and battery types are shown only if the repository can convert the model; a
     * null conversion drops the push silently. A null type reaches the final branch and gets a
     * plain notification.
     */
    override fun tryShowLandedexNotification(pushModel: LandedexPushModel) {
        val title = pushModel.title ?: getString(R.string.app_name)
        val text = pushModel.text ?: getString(R.string.push_notification_default_body)
        if (pushModel.type?.isCameraArchiveType() == true) {
            val cameraArchivePushData = pushRepository.convertToCameraArchivePushData(pushModel)
            when {
                cameraArchivePushData != null ->
                    handleCameraArchivePush(title, text, cameraArchivePushData)
            }
        } else if (pushModel.type?.isCameraBatteryType() == true) {
            val cameraBatteryPushData = pushRepository.convertToCameraBatteryPushData(pushModel)
            when {
                cameraBatteryPushData != null ->
                    handleCameraBatteryPush(title, text, cameraBatteryPushData)
            }
        } else {
            when (pushModel.type) {
                PushType.CAMERA_FIRMWARE_UPDATE_SUCCESS -> {
                    // No notification for a successful firmware update
                }

                else -> {
                    val intent = Intent(this, AppActivity::class.java)
                        .addFlags(FLAG_ACTIVITY_CLEAR_TOP)

                    notify(
                        id = null,
                        notification = buildNotification(
                            title = title,
                            text = text,
                            contentIntent = pendingIntent(intent)
                        )
                    )
                }
            }
        }
    }

    /**
     * The caller edits a base AppActivity intent. If id is given, the request code and the
     * notification id are both id.toIntId(), so posting again with the same key replaces that
     * notification and hide(key) removes it.
     */
    override fun notify(id: Any?, title: String, text: String, updatedCallbackIntent: (Intent) -> Intent) {
        notify(
            id = id, notification = buildNotification(
                title = title,
                text = text,
                contentIntent = pendingIntent(updatedCallbackIntent(Intent(this, AppActivity::class.java)), id?.toIntId() ?: notificationId),
            )
        )
    }

    private fun notify(id: Any?, notification: Notification) {
        // Post-increment inside synchronized returns the old value. Archive notifications are
        // posted from IO coroutines, so two threads can reach this line at once.
        val id = id?.toIntId() ?: synchronized(this) { notificationId++ }
        manager.notify(id, notification)
    }

    override fun hide(id: Any) {
        manager.cancel(id.toIntId())
    }

    /**
     * Negating the hash keeps keys with positive hash codes at negative ids, apart from the
     * counter's upward range; for example "abc" hashes to 96354 and gives id -96354.
     */
    private fun Any.toIntId(): Int = -hashCode()


    private fun handleCameraArchivePush(
        title: String,
        text: String,
        cameraArchivePushData: CameraArchivePushData
    ) {
        // Archive pushes are dropped when the user is not authorized; the same rule applies to
        // battery, security, invite and door-opener calls.
        if (!authRepository.isAuthorized()) return

        val intent = Intent(this, AppActivity::class.java)
            .putExtra("landedex_camera_archive_data", cameraArchivePushData)
            .addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            .setAction(getActionId())

        // The bitmap is loaded off the main thread, and the notification is posted only after the
        // load finishes.
        scope.launch {
            val iconUrl = cameraArchivePushData.notificationIconUrl
            // A null or empty URL skips loading, and buildNotification then uses the big-text
            // style instead of a picture.
            val iconBitmap =
                if (!iconUrl.isNullOrEmpty()) imageLoader.loadBitmap(applicationContext, iconUrl) else null

            notify(
                null, buildNotification(
                    title = title,
                    text = text,
                    contentIntent = pendingIntent(intent),
                    bigPictureBitmap = iconBitmap
                )
            )
        }
    }

    private fun handleCameraBatteryPush(
        title: String,
        text: String,
        cameraBatteryPushData: CameraBatteryPushData
    ) {
        if (!authRepository.isAuthorized()) return

        val intent = Intent(this, AppActivity::class.java)
            .putExtra("landedex_camera_battery_data", cameraBatteryPushData)
            .addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            .setAction(getActionId())

        notify(
            null,
            buildNotification(title = title, text = text, contentIntent = pendingIntent(intent))
        )
    }

    private fun notifySensorAlarm(text: String, securityPushData: SecurityPushData) {
        // Security alarms appear only while the app is not resumed. In the foreground nothing is
        // posted and the profile badge is not set.
        if (!authRepository.isAuthorized() || !appIsInBackground()) {
            return
        }
        val intent = Intent(this, AppActivity::class.java)
        // Only smoke, leak and gas categories attach the security data to the intent; other
        // security categories just open the app.
        if (arrayOf(
                SecurityCategory.SMOKE.value,
                SecurityCategory.LEAK.value,
                SecurityCategory.GAS.value
            ).contains(securityPushData.categoryString)
        ) {
            intent.putExtra("gcm_security_data", securityPushData)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notify(
            null,
            buildNotification(
                title = getString(R.string.app_name),
                text = text,
                contentIntent = pendingIntent(intent)
            )
        )
        // Marks the profile tab so the event is visible after the app is opened.
        bottomNavigationManager.setProfileBadgeState(true)
    }

    private fun notifyPromotionBanner(message: RemoteMessage) {
        // The notification title becomes the body text, under the app name as title, and falls
        // back to an empty string.
        val title = message.notification?.title ?: ""
        val intent = Intent(this, AppActivity::class.java)

        intent.putExtra("type", "promotionBanner")

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notify(
            null,
            buildNotification(
                title = getString(R.string.app_name),
                text = title,
                contentIntent = pendingIntent(intent)
            )
        )
    }

    /**
     * Anything below RESUMED counts as background, so an app that is visible but only STARTED is
     * treated as in the background.
     */
    private fun appIsInBackground() = !ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
        Lifecycle.State.RESUMED
    )

    override fun handleDoorOpener(pushData: DoorOpenerPushData, isOngoingCall: Boolean) {
        val subject = pushData.params["subject"]

        // Runs before the authorization check, so a stop is handled even when the user is logged
        // out. The call id is recorded so later pushes for that call are cut off here.
        if (subject == "stopCalling" || doorOpenerStoppedCallIds.contains(pushData.callId)) {
            manager.cancel(202)
            doorOpenerStoppedCallIds.add(pushData.callId)
            return
        }

        if (!authRepository.isAuthorized()) return

        // Ignored subjects, battery changes and door openings never start a call; any other
        // subject reaches the else branch and opens the incoming-call screen.
        when (subject) {
            in DoorOpenerPushData.DOOR_OPENER_IGNORING_SUBJ + listOf(
                "batteryStateChanged",
                "doorOpened"
            ) -> {
                val showBatteryBecauseIsLow: Boolean = pushData.isLowBattery
                // A door-opened event becomes a notification only in the background; in the
                // foreground it becomes a toast below, unless the battery is also low.
                val showBatteryBecauseDoorOpened: Boolean = subject == "doorOpened" && appIsInBackground()

                if (showBatteryBecauseIsLow || showBatteryBecauseDoorOpened) {
                    val title = pushData.title ?: getString(R.string.app_name)
                    // Falls back to the device name when the push carries no text.
                    val text = pushData.text ?: pushData.deviceName

                    notify(
                        null,
                        buildNotification(
                            title = title,
                            text = text,
                            contentIntent = pendingIntent(Intent(this, AppActivity::class.java)),
                        )
                    )
                } else {
                    if (subject == "doorOpened") {
                        scope.launch {
                            // Toast must be shown on the main thread, so the IO coroutine switches
                            // with onMain.
                            onMain {
                                Toast.makeText(
                                    this@NotificationHandlerImpl,
                                    getString(R.string.door_opener_door_opened),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }
                }
            }

            else -> {
                // Passes the device id as a tel: URI together with the full push data to the call
                // screen.
                applicationContext.launchCall(
                    action = "incoming_call",
                    name = pushData.deviceName,
                    uri = Uri.parse("tel:${pushData.deviceId}"),
                    pushData = pushData
                )
            }
        }
    }

    private fun notifyInvite(text: String, inviteData: InvitePushData) {
        if (!authRepository.isAuthorized()) {
            return
        }

        val intent = Intent(this, AppActivity::class.java)
            .putExtra("gcm_invite_data", inviteData)
            .addFlags(FLAG_ACTIVITY_CLEAR_TOP)

        notify(
            null,
            buildNotification(
                title = getString(R.string.app_name),
                text = text,
                contentIntent = pendingIntent(intent)
            )
        )

        // An invite, like an alarm, sets the profile badge after posting.
        bottomNavigationManager.setProfileBadgeState(true)
    }

    private fun notifyGeneral(title: String?, text: String, extras: Bundle) {
        val intent = Intent(this, AppActivity::class.java)
            .addFlags(FLAG_ACTIVITY_CLEAR_TOP)

            .putExtras(extras)
        notify(
            null,
            buildNotification(
                title = title ?: getString(R.string.app_name),
                text = text,
                contentIntent = pendingIntent(intent)
            )
        )
    }

    /**
     * Builds a Bundle with one string entry per map entry; an empty map gives an empty bundle.
     */
    private fun Map<String, String>.toBundle(): Bundle = buildBundle {
        for ((key, value) in this@toBundle) {
            putString(key, value)
        }
    }

    /**
     * The request code is the notification's id (by default the next unkeyed one), so each notification
     * gets its own PendingIntent and its extras. FLAG_ONE_SHOT lets each one be sent only once.
     */
    internal fun pendingIntent(intent: Intent, requestCode: Int = notificationId): PendingIntent {
        return PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    internal fun buildNotification(
        title: String?,
        text: String?,
        bigPictureBitmap: Bitmap? = null,
        contentIntent: PendingIntent,
    ): Notification {
        // Notifications built here always use the default channel created at construction.
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .apply {
                setChannelId(channelId)
                setSmallIcon(R.mipmap.ic_notification)

                val colorRes = R.color.notification_color
                val color = ContextCompat.getColor(applicationContext, colorRes)
                setColor(color)

                // Tapping the notification dismisses it and fires the one-shot content intent.
                setAutoCancel(true)
                setSound(defaultSoundUri)

                setContentTitle(title)
                setContentText(text)
                setContentIntent(contentIntent)

                // With a bitmap, the collapsed view shows it as the large icon and the expanded
                // view shows it as the big picture.
                if (bigPictureBitmap != null) {
                    setLargeIcon(bigPictureBitmap)
                    setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bigPictureBitmap) // NULL в bigLargeIcon - скрывает большую иконку, когда нота развернута
                            .bigLargeIcon(null as Bitmap?)
                    )
                } else {
                    // Big-text style lets long bodies show in full when expanded; a null text
                    // gives an empty expanded body.
                    setStyle(NotificationCompat.BigTextStyle().bigText(text))
                }
            }

        return notificationBuilder.build()
    }

    /**
     * A fresh UUID on every call, so no two intents built with it share an action.
     */
    private fun getActionId(): String {
        return UUID.randomUUID().toString()
    }
}
