package ru.telvolin.push.mps.service.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.telvolin.push.data.network.PushServer
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient

/**
 * The operator's own push transport (MPS): the device registers for a token, then fetches its messages from
 * the push server, shows them as pushes and acknowledges them.
 */
class MpsMessaging(context: Context) {

    @Inject
    lateinit var pushSdkClient: PushSdkClient

    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    val token: String? get() = prefs.getString(KEY_TOKEN, null)

    init {
        SdkInjector.inject(this)
    }

    /** Registers this device; the MPS token, null when the server refused. */
    fun register(): String? {
        token?.let { return it }
        if (!::pushSdkClient.isInitialized) return null
        val answer = PushServer.get("mps/v1/register?app=${pushSdkClient.appName}", null) ?: return null
        return try {
            JSONObject(answer).getString("token").also { prefs.edit().putString(KEY_TOKEN, it).apply() }
        } catch (e: JSONException) {
            PushSdk.err("MpsMessaging.register: ${e.message}")
            null
        }
    }

    /** Fetches the waiting messages, shows each as a push; their ids (to acknowledge). */
    fun receiveMessages(): List<String> {
        val token = token?.takeIf { ::pushSdkClient.isInitialized } ?: return emptyList()
        val answer = PushServer.get("mps/v1/messages", token) ?: return emptyList()
        return try {
            val messages = JSONArray(answer)
            val sdk = PushSdk.create(pushSdkClient)
            (0 until messages.length()).map { i ->
                val message = messages.getJSONObject(i)
                val extras = Bundle().apply { message.keys().forEach { putString(it, message.optString(it)) } }
                sdk.onMessageReceived(Intent().putExtras(extras))
                message.optString(PushSdk.KEY_PUSH_ID)
            }
        } catch (e: JSONException) {
            PushSdk.err("MpsMessaging.receiveMessages: ${e.message}")
            emptyList()
        }
    }

    /** Tells the server the messages [ids] were received; true when it took them. */
    fun ack(ids: List<String>): Boolean {
        val token = token ?: return false
        return PushServer.post("mps/v1/ack", JSONObject().put("ids", JSONArray(ids)), token)
    }

    private companion object {
        const val PREFS = "push_sdk_mps"
        const val KEY_TOKEN = "token"
    }
}
