/*
 * Two mock servers take part. The account server answers only the token refresh. The chat server
 * on port 443 records request paths, sockets and socket frames in lists that its threads fill
 * while the test thread reads them. The test walks the UI from the profile to the appeals and the
 * chat, then pushes frames from the server's side of the socket to check the listed order and
 * statuses.
 */
package ru.dortavo.smarthome.features.help

import android.util.Base64
import android.view.View
import java.time.Instant
import java.time.temporal.ChronoUnit
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.telvolin.support_chat.AppealsFragment
import ru.telvolin.support_chat.ChatFragment
import ru.telvolin.support_chat.ClientTextMessage
import ru.telvolin.support_chat.MessageStatus
import ru.telvolin.support_chat.OperatorTextMessage
import ru_telvolin.chat_domain.R as ChatR

// Profile -> help opens the support home (SUPPORT_CHAT is on). The chat's server is a host that the setting
// supportchat.host renames (https on port 443, here this machine). The appeals list shows the server's appeals; the
// chat loads its config, opens its socket with the user's id token and loads its history; a typed message is listed
// at once as pending, goes out on the socket, and is listed delivered beside the operator's answer, newest last.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SupportChatJobTest {

    private lateinit var chatServer: MockWebServer

    /** The chat's server holds port 443: a test run after this one in the same JVM must not reach it. */
    @After
    fun stopChatServer() = chatServer.shutdown()

    @Test
    fun appealsListed_sentMessageListedBesideTheOperatorsAnswer() {
        // Set before the app starts, so the chat is pointed at this machine.
        System.setProperty("supportchat.host", "localhost")
        // A three-part token whose middle part is URL-safe Base64, with no padding, of a payload
        // with tokenName id_token and exp one hour ahead in seconds; the last part is a literal
        // ".sig".
        val token = "e30." + Base64.encodeToString(JSONObject(mapOf("tokenName" to "id_token",
            "exp" to System.currentTimeMillis() / 1000 + 3600)).toString().toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
        // The sign-in's id token can't be checked here, so the app refreshes it at its backend.
        AcctJob.server { r ->
            if (r.path == "/security/api/v1/token/refresh") AppJob.json("""{"accessToken":"acc1","idToken":"$token"}""") else null
        }
        // Copy-on-write lists, because the mock server's threads append while the test reads.
        val sent = java.util.concurrent.CopyOnWriteArrayList<String>()
        val sockets = java.util.concurrent.CopyOnWriteArrayList<WebSocket>()
        val chatRequests = java.util.concurrent.CopyOnWriteArrayList<String>()
        // An ISO-8601 instant to the millisecond, secondsAgo before now; a negative value lies
        // ahead, so at(-5) is five seconds in the future.
        fun at(secondsAgo: Long) = Instant.now().truncatedTo(ChronoUnit.MILLIS).minusSeconds(secondsAgo).toString()
        // One chat message with a fixed agent, used for the history, the update and the push.
        fun payload(id: String, from: String, text: String, status: String, sendAt: String) =
            """{"id":"$id","from":"$from","agent":{"id":"a1","name":"Anna"},"text":"$text","type":"TEXT","status":"$status","sendAt":"$sendAt"}"""
        // Paths are recorded and matched without their query string.
        chatServer = AppJob.server(443) { r ->
            chatRequests += r.path!!.substringBefore('?')
            when (r.path!!.substringBefore('?')) {
                "/config-service/api/config" -> AppJob.json("""{"services":[{"name":"CHAT","groupWithFeatures":{"features":[]}},
                    {"name":"APPEALS","groupWithFeatures":{"features":[]}}]}""")
                "/my-appeals/api/appeals" -> AppJob.json("""[{"id":"ap1","number":"A-1001","theme":"Camera CAM-77 offline",
                    "createDate":"${at(86400)}","status":"IN_PROGRESS","serviceName":"YOUR_PRODUCT_ID","closeDate":null,
                    "terminationReasonCode":null,"description":"Camera does not connect"}]""")
                "/ws/chat" -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                    // Each opened socket is kept, so the test can send frames to the app later.
                    override fun onOpen(webSocket: WebSocket, response: Response) { sockets += webSocket }
                    // Each frame the app sends is kept for the checks below.
                    override fun onMessage(webSocket: WebSocket, text: String) { sent += text }
                })
                "/api/histories" -> AppJob.json("""[{"payload":${payload("h1", "OPERATOR", "Hello! How can I help?", "READ", at(600))}}]""")
                else -> null
            }
        }
        AppJob.signIn()
        // Stores the built token as the signed-in user's id token through the preference's
        // delegate.
        AuthApiHolder.dependencies.get().corePreferencesStore.run { idToken.setValue(this, ::idToken, token) }
        val activity = AppJob.launch()
        activity.findViewById<View>(R.id.profile)!!.performClick(); AppJob.idle()
        AcctJob.tapWhenShown(activity, activity.getString(R.string.help_reference))

        AcctJob.tapWhenShown(activity, activity.getString(ChatR.string.chat_sdk_appeals_title))
        assertTrue(AcctJob.waitFor { AcctJob.shows(activity, "Camera CAM-77 offline") })
        // Back from the appeals to the support home, where the chat entry is.
        AcctJob.shown<AppealsFragment>(activity)!!.requireView().findViewById<View>(R.id.backButton)!!.performClick()
        AcctJob.tapWhenShown(activity, activity.getString(ChatR.string.chat_sdk_home_chat_title))
        assertTrue(AcctJob.waitFor { AcctJob.shows(activity, "Hello! How can I help?") })
        val chat = AcctJob.shown<ChatFragment>(activity)!!
        // The first frame on the socket must carry the id token.
        assertTrue(sent.first().contains("\"idToken\":\"$token\""))

        chat.binding.messageInput.setText("Hello, my camera CAM-77 is offline")
        // The send button is clicked only once it is shown and has a width.
        assertTrue(AcctJob.waitFor { chat.binding.sendBtn.isShown && chat.binding.sendBtn.width > 0 })
        chat.binding.sendBtn.performClick()
        // Client rows carry their status, so one string shows a row's text and its delivery state.
        fun rows() = chat.adapter.currentList.map {
            when (it) {
                is ClientTextMessage -> "client: ${it.text} ${it.status}"
                is OperatorTextMessage -> "operator: ${it.text}"
                else -> "$it"
            }
        }
        // Two rows: the new message and the history's greeting; the adapter's list holds the
        // newest first.
        assertTrue(AcctJob.waitFor { rows().size == 2 })
        assertEquals("client: Hello, my camera CAM-77 is offline ${MessageStatus.PENDING}", rows().first())
        assertTrue(AcctJob.waitFor { sent.any { "\"text\":\"Hello, my camera CAM-77 is offline\"" in it } })
        // The id is the one the app gave the outgoing message, so the server's UPDATE refers to
        // that same row.
        val id = JSONObject(sent.first { "CAM-77" in it }).getString("id")
        // The UPDATE marks the message DELIVERED.
        sockets.single().send("""{"type":"UPDATE","payload":${payload(id, "CLIENT", "Hello, my camera CAM-77 is offline", "DELIVERED", at(0))}}""")
        // Dated five seconds ahead, so this operator message sorts as the newest.
        sockets.single().send("""{"type":"PUSH","payload":${payload("o2", "OPERATOR", "Let me check CAM-77", "SENT", at(-5))}}""")
        assertTrue(AcctJob.waitFor { AcctJob.shows(activity, "Let me check CAM-77") })
        // Waits for three rows and for the client row, now in the middle, to read DELIVERED.
        assertTrue(AcctJob.waitFor { rows().size == 3 && MessageStatus.DELIVERED.name in rows()[1] })
        assertEquals(listOf("operator: Let me check CAM-77", "client: Hello, my camera CAM-77 is offline ${MessageStatus.DELIVERED}",
            "operator: Hello! How can I help?"), rows())
        // On failure the message lists every path the chat server got.
        assertTrue(chatRequests.toString(), "/config-service/api/config" in chatRequests)
    }
}
