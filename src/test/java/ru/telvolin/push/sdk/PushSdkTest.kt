/*
 * Robolectric tests of PushSdk's handling of incoming pushes and login. The fake client's token
 * callbacks report errors, and its FCM refresh only counts requests and never answers.
 * PushSdk.serverUrl is global, so each test sets it before calling create. Shown notifications are
 * read from Robolectric's shadow NotificationManager, and delivery reports are caught by
 * MockWebServer.
 */
package ru.telvolin.push.sdk

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.data.model.AppTheme

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PushSdkTest {

    private val app: Context = ApplicationProvider.getApplicationContext()
    private var fcmRequests = 0

    private val client = object : PushSdkClient {
        override val context = app
        override val appName = "test.app"
        override val logger = object : PushSdkLogger {
            override fun message(description: String) = Unit
            override fun error(description: String) = Unit
        }
        override val iconColor: Int? = null
        override val iconId: Int? = null
        override val handlers: List<PushUrlHandler>? = null
        override fun provideAccessToken(onSuccess: (String) -> Unit, onError: (String?) -> Unit) = onError(null)
        override fun provideIdToken(onSuccess: (String) -> Unit, onError: (String?) -> Unit) = onError(null)
        // Never calls back, so a test only sees how many times a refresh was requested.
        override fun refreshFcmToken(onSuccess: (String) -> Unit, onError: (String?) -> Unit) {
            fcmRequests++
        }
        override fun provideAppTheme() = AppTheme.System
        override fun provideRoamingStatus(onSuccess: (Boolean) -> Unit, onError: (String?) -> Unit) = onSuccess(false)
        override fun handleLogout() = Unit
        override fun provideVideoPlayerIntent(): Intent? = null
    }

    @Test
    fun onlyTheServersPushesAreShown() {
        // This test looks only at notifications, so a local address with nothing expected on it is
        // enough as the server.
        PushSdk.serverUrl = "http://127.0.0.1:9/"
        val sdk = PushSdk.create(client)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // An intent without a push id is not this server's push. The SDK returns false and shows
        // nothing.
        assertFalse(sdk.onMessageReceived(Intent().putExtra("title", "other")))
        assertEquals(0, notifications.size())

        // A push id and a title are enough for one notification.
        val push = Intent().putExtra(PushSdk.KEY_PUSH_ID, "42").putExtra(PushSdk.KEY_TITLE, "Hello")
        assertTrue(sdk.onMessageReceived(push))
        assertEquals(1, notifications.size())
    }

    @Test
    fun aPushShownAgainByTheRepeaterIsNotReportedDeliveredAgain() {
        // Two empty 200 responses are queued, one for each push the test sends.
        val server = MockWebServer().apply { repeat(2) { enqueue(MockResponse()) } }
        PushSdk.serverUrl = server.url("/").toString()
        val sdk = PushSdk.create(client)
        sdk.onMessageReceived(Intent().putExtra(PushSdk.KEY_PUSH_ID, "kept").putExtra(ParsedPush.KEY_REPEATED, true))
        sdk.onMessageReceived(Intent().putExtra(PushSdk.KEY_PUSH_ID, "new"))
        // The first request the server receives names "new", so the repeated push "kept" sent no
        // delivery report before it.
        assertTrue(server.takeRequest(2, TimeUnit.SECONDS)!!.body.readUtf8().contains("\"new\""))
        server.shutdown()
    }

    @Test
    fun loginWithoutAKnownTokenAsksForOne() {
        // Clearing the SDK's preferences removes any token stored by earlier runs.
        app.getSharedPreferences("push_sdk", Context.MODE_PRIVATE).edit().clear().commit()
        PushSdk.create(client).onUserLogin("id-token")
        // Login with no known token asks the client for an FCM token exactly once.
        assertEquals(1, fcmRequests)
    }
}
