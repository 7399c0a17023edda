/*
 * Feeds three data messages straight into a messaging service built by Robolectric, then reads
 * what the shadow NotificationManager holds. Two messages carry gcm.n.* notification keys plus an
 * event value, and one carries PushSdk keys. Title and text of every posted notification are
 * compared, each app notification's content intent is fired to see what it starts, and the first
 * request reaching the mock server is checked.
 */
package ru.dortavo.smarthome.features.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.push.outer.MessagingService
import ru.telvolin.push.sdk.PushSdk

// A push reaches the app's messaging service; the Push SDK takes its own pushes first, the app shows the rest.
@RunWith(AppStartTest.DeviceStartRunner::class)
class PushJobTest {

    @Test
    fun pushes_arePostedAsNotifications() {
        // Every request gets an empty JSON object, so the SDK's delivery report has something to
        // answer it.
        val server = AppJob.server { AppJob.json("{}") }
        // The SDK's URL is read from the smarthome.serverUrl system property; the takeRequest at
        // the end expects its report on this test's server.
        PushSdk.serverUrl = System.getProperty("smarthome.serverUrl")!!
        AppJob.signIn()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        // Each pair becomes a string extra of the Bundle that RemoteMessage wraps, the form in
        // which the service receives message data.
        fun push(vararg data: Pair<String, String>) = service.onMessageReceived(RemoteMessage(Bundle().apply {
            data.forEach { (k, v) -> putString(k, v) }
        }))
        push("gcm.n.e" to "1", "gcm.n.title" to "Front door", "gcm.n.body" to "The door opened", "event" to "open")
        push("gcm.n.e" to "1", "gcm.n.title" to "Back door", "gcm.n.body" to "The door closed", "event" to "close")
        push(PushSdk.KEY_PUSH_ID to "p1", PushSdk.KEY_TITLE to "Offer", PushSdk.KEY_TEXT to "From the SDK")
        AppJob.idle()

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val shown = shadowOf(manager).allNotifications
            .map { it.extras.getString(Notification.EXTRA_TITLE) + ": " + it.extras.getCharSequence(Notification.EXTRA_TEXT) }
        // Sorted, because the order in which notifications are posted is not part of what is
        // asserted.
        assertEquals(listOf("Back door: The door closed", "Front door: The door opened", "Offer: From the SDK"), shown.sorted())
        // Each of the app's notifications opens the app with its own push's data.
        fun tap(title: String): android.content.Intent {
            shadowOf(manager).allNotifications.first { it.extras.getString(Notification.EXTRA_TITLE) == title }.contentIntent.send()
            // nextStartedActivity removes the intent it returns, so each tap reads only the
            // activity its own notification started.
            return shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        }
        // The component must name AppActivity, and the event extra must be this push's value,
        // "close".
        assertEquals(AppActivity::class.java.name to "close", tap("Back door").let { it.component!!.className to it.getStringExtra("event") })
        assertEquals("open", tap("Front door").getStringExtra("event"))
        // The SDK reports its push delivered.
        assertEquals("/v1/callback/delivered", server.takeRequest(2, java.util.concurrent.TimeUnit.SECONDS)!!.path)
    }
}
