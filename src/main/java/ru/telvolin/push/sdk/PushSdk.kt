package ru.telvolin.push.sdk

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.json.JSONObject
import ru.telvolin.push.data.domain.ParsedPush
import ru.telvolin.push.di.SdkInjector

/**
 * The push SDK's front: it tells the push server (a host at [PushSdk.serverUrl]) which device token
 * belongs to which signed-in user, and shows the server's pushes as notifications.
 */
interface PushSdk {

    /** Shows [intent] (an FCM message's extras) when it is a push of this SDK; false otherwise. */
    fun onMessageReceived(intent: Intent): Boolean

    /** Keeps [newToken]; sends it to the server while a user is signed in. */
    fun onNewFirebaseToken(newToken: String)

    /** Binds this device's token to the user of [idToken]. */
    fun onUserLogin(idToken: String)

    /** Unbinds this device's token from the user that signed out. */
    fun onUserLogout()

    companion object {
        /** The push server; a setting, so that runs can point it at this machine. */
        @Volatile
        var serverUrl: String = "https://push.example/"

        /** Whether pushes are kept and shown again on top (the repeater); read once when its store is made. */
        @Volatile
        var isPushOnTopEnabled: Boolean = false

        /** Whether the SDK's developer settings (forced token expiry, cookie clearing) apply. */
        @Volatile
        var settingsEnabled: Boolean = false

        fun isSettingsEnabled(): Boolean = settingsEnabled

        /** Whether token and settings uploads go through a worker that retries, rather than at once. */
        @Volatile
        var useRemoteWorker: Boolean = false

        /** Extra that marks a message as sent by the push server: the push's id. */
        const val KEY_PUSH_ID = "inform_id"
        const val KEY_TITLE = "title"
        const val KEY_TEXT = "body"
        const val KEY_LINK = "url"

        @Volatile
        internal var client: PushSdkClient? = null
            private set

        private val sharedIo: Executor by lazy { Executors.newSingleThreadExecutor() }

        fun create(client: PushSdkClient): PushSdk {
            this.client = client
            SdkInjector.setupSdkComponent(client.context)
            return PushSdkImpl(client, sharedIo)
        }

        fun log(message: String) {
            client?.logger?.message(message)
        }

        fun err(message: String) {
            client?.logger?.error(message)
        }
    }
}

class PushSdkImpl(
    private val client: PushSdkClient,
    private val io: Executor,
) : PushSdk {

    private val prefs = client.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    override fun onMessageReceived(intent: Intent): Boolean {
        val extras = intent.extras ?: return false
        val pushId = extras.getString(PushSdk.KEY_PUSH_ID)?.takeIf { it.isNotEmpty() } ?: return false
        showNotification(
            pushId = pushId,
            title = extras.getString(PushSdk.KEY_TITLE).orEmpty(),
            text = extras.getString(PushSdk.KEY_TEXT).orEmpty(),
            link = extras.getString(PushSdk.KEY_LINK),
        )
        if (!extras.getBoolean(ParsedPush.KEY_REPEATED)) {
            io.execute { post("v1/callback/delivered", JSONObject().put("pushId", pushId).put("app", client.appName), null) }
        }
        return true
    }

    override fun onNewFirebaseToken(newToken: String) {
        prefs.edit().putString(KEY_FCM, newToken).apply()
        prefs.getString(KEY_ID_TOKEN, null)?.let { idToken -> io.execute { sendToken(idToken, newToken) } }
    }

    override fun onUserLogin(idToken: String) {
        prefs.edit().putString(KEY_ID_TOKEN, idToken).apply()
        val token = prefs.getString(KEY_FCM, null)
        if (token != null) {
            io.execute { sendToken(idToken, token) }
        } else {
            client.refreshFcmToken(onSuccess = ::onNewFirebaseToken, onError = { PushSdk.err("FCM token: $it") })
        }
    }

    override fun onUserLogout() {
        val idToken = prefs.getString(KEY_ID_TOKEN, null)
        val token = prefs.getString(KEY_FCM, null)
        prefs.edit().remove(KEY_ID_TOKEN).apply()
        if (idToken != null && token != null) {
            io.execute { post("v1/token/delete", tokenBody(token), idToken) }
        }
        client.handleLogout()
    }

    private fun sendToken(idToken: String, token: String) {
        if (post("v1/token", tokenBody(token), idToken)) PushSdk.log("token sent") else PushSdk.err("token not sent")
    }

    private fun tokenBody(token: String) = JSONObject()
        .put("app", client.appName)
        .put("platform", "FCM")
        .put("token", token)

    /** POSTs [body] as JSON to [path] of the server; true on a 2xx answer. */
    private fun post(path: String, body: JSONObject, idToken: String?): Boolean = try {
        val connection = URL(PushSdk.serverUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.connectTimeout = TIMEOUT_MS
        connection.readTimeout = TIMEOUT_MS
        connection.setRequestProperty("Content-Type", "application/json")
        idToken?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        try {
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            connection.responseCode in 200..299
        } finally {
            connection.disconnect()
        }
    } catch (e: IOException) {
        PushSdk.err("$path: ${e.message}")
        false
    }

    private fun showNotification(pushId: String, title: String, text: String, link: String?) {
        val context = client.context
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        manager.createNotificationChannel(NotificationChannel(CHANNEL, client.appName, NotificationManager.IMPORTANCE_DEFAULT))
        val open = link?.let { url ->
            if (client.handlers.orEmpty().any { it.handle(url) }) null else Intent(Intent.ACTION_VIEW, Uri.parse(url))
        } ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(client.iconId ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
        client.iconColor?.let(builder::setColor)
        open?.let {
            builder.setContentIntent(PendingIntent.getActivity(context, pushId.hashCode(), it, PendingIntent.FLAG_IMMUTABLE))
        }
        manager.notify(pushId.hashCode(), builder.build())
    }

    private companion object {
        const val PREFS = "push_sdk"
        const val KEY_FCM = "fcm_token"
        const val KEY_ID_TOKEN = "id_token"
        const val CHANNEL = "push_sdk"
        const val TIMEOUT_MS = 10_000
    }
}
