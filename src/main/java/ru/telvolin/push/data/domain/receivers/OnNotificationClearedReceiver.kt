/*
 * Removes a dismissed notification's push from the stored notifications, found by the push id in
 * the intent, so it is not shown again on top.
 */
package ru.telvolin.push.data.domain.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.repeater.domain.repository.NotificationDao
import ru.telvolin.push.sdk.PushSdk

/** A push the user swiped away is not shown again on top. */
class OnNotificationClearedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var notificationDao: NotificationDao

    override fun onReceive(context: Context, intent: Intent) {
        // Stops before notificationDao is touched when the injector returns null.
        SdkInjector.inject(this) ?: return
        // An intent without a push id removes nothing.
        intent.getStringExtra(PushSdk.KEY_PUSH_ID)?.let(notificationDao::remove)
    }
}
