/*
 * Opens one OkHttp web socket for a single set of credentials and a location, and forwards its
 * events to a Listener. connect builds a request that carries the tokens and location as headers,
 * builds a new client with fixed timeouts and a one-second ping, and starts the socket. The inner
 * listener updates the isConnecting and isConnect flags and passes the same credentials back
 * through the Listener callbacks. close starts the close handshake, and connectionInfo reports the
 * credentials together with the current isConnect flag.
 */
package ru.dortavo.smarthome.core.socket.data.remote

import kotlin.time.Duration.Companion.seconds
import kotlin.time.toJavaDuration
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.logging.HttpLoggingInterceptor
import ru.dortavo.smarthome.core.network.client.disableSSLVerification
import ru.dortavo.smarthome.core.socket.data.remote.model.WebSocketConnectionInfo
import timber.log.Timber

class WebSocketConnection(
    private val listener: Listener,
    private val accessToken: String,
    private val sessionToken: String,
    private val locationId: String,
    private val authenticator: Authenticator,
    private val clientInfoInterceptor: Interceptor,
    private val isLoginEnabled: Boolean,
    private val isSslCheckingEnabled: Boolean,
) {

    /**
     * Replaced on each call to connect that gets past the isConnecting guard.
     */
    private var client: OkHttpClient? = null
    private var webSocket: WebSocket? = null

    /**
     * Set by connect and cleared by onOpen, onClosed and onFailure, so a second connect is ignored
     * only while a handshake is still pending.
     */
    private var isConnecting: Boolean = false
    /**
     * True from onOpen until onClosed or onFailure; this is the only live state that
     * connectionInfo reports.
     */
    private var isConnect: Boolean = false

    /**
     * OkHttp calls these methods on its own threads, not the caller's; each lifecycle callback
     * passes the constructor's tokens and location, never anything read from the server.
     */
    private val webSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            Timber.d("onOpen, websocket: (locationId: $locationId)")
            super.onOpen(webSocket, response)

            isConnecting = false
            isConnect = true
            // The flags change before the Listener is told, so connectionInfo called inside
            // onConnected already reports isConnect as true.
            listener.onConnected(accessToken, sessionToken, locationId)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            Timber.d("onMessage, text: $text")
            super.onMessage(webSocket, text)
            // Only text frames are forwarded; binary frames go to the base class's empty handler
            // and never reach the Listener.
            listener.onTextMessage(text)
        }


        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            Timber.d("onClosed, websocket: (locationId: $locationId), code: $code, reason: $reason")
            isConnecting = false
            isConnect = false
            listener.onClosed(accessToken, sessionToken, locationId)
        }

        // Covers failed handshakes, transport errors and missed pongs; OkHttp sends no onClosed
        // for a socket after this.
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            Timber.d("onFailure, websocket: (locationId: $locationId), ${t}:${t.localizedMessage}")
            super.onFailure(webSocket, t, response)
            isConnecting = false
            isConnect = false
            listener.onFailure(accessToken, sessionToken, locationId)
        }
    }

    fun connect(url: String) {
        // Once onOpen, onClosed or onFailure has run, a new call gets past this check and builds
        // another client and socket.
        if (isConnecting) return
        isConnecting = true

        val request = Request.Builder().apply {
            url(url)
            addHeader("Authorization", "Bearer $accessToken")
            addHeader("Access-Token", sessionToken)
            // The location ID is sent twice, under both LOCATION_HEADER and LOCATION_ID_HEADER.
            addHeader(LOCATION_HEADER, locationId)
            addHeader(LOCATION_ID_HEADER, locationId)
            addHeader("App", "7")
            addHeader("AppId", "7")
            addHeader("Accept-Language", "ru")
        }.build()

        // Each connection gets its own new client, so no connection pool or dispatcher is shared
        // between calls.
        client = OkHttpClient()
            .newBuilder()
            .apply {
                connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))

                connectTimeout(CONNECT_TIMEOUT.toJavaDuration())
                readTimeout(READ_TIMEOUT.toJavaDuration())
                writeTimeout(WRITE_TIMEOUT.toJavaDuration())
                // A ping frame goes out every second; if the previous pong has not come back by
                // the next ping, OkHttp fails the socket through onFailure.
                pingInterval(PING_INTERVAL.toJavaDuration())
                addInterceptor(clientInfoInterceptor)
                if (isLoginEnabled) {
                    val interceptor = HttpLoggingInterceptor()
                    interceptor.level = HttpLoggingInterceptor.Level.BODY
                    // Keep the credentials out of the request log
                    interceptor.redactHeader("Authorization")
                    interceptor.redactHeader("Access-Token")
                    addInterceptor(interceptor)
                }
                if (!isSslCheckingEnabled) disableSSLVerification()
            }
            .authenticator(authenticator)
            .build()

        // This returns at once; the outcome of the handshake comes later through
        // webSocketListener.
        webSocket = client?.newWebSocket(request, webSocketListener)
    }

    fun close() {
        // Code 1000 only starts the closing handshake; the flags change when onClosed arrives.
        // Does nothing if connect has never run.
        webSocket?.close(CLOSE_CODE, CLOSE_REASON)
    }

    /**
     * Returns a new snapshot on each call; the snapshot does not follow later changes to the
     * flags.
     */
    fun connectionInfo(): WebSocketConnectionInfo = WebSocketConnectionInfo(
        accessToken = accessToken,
        locationId = locationId,
        sessionToken = sessionToken,
        isConnect = isConnect
    )

    interface Listener {
        fun onTextMessage(message: String)

        fun onConnected(accessToken: String, sessionToken: String, locationId: String)

        fun onFailure(accessToken: String, sessionToken: String, locationId: String)

        fun onClosed(accessToken: String, sessionToken: String, locationId: String)
    }

    companion object {
        private val CONNECT_TIMEOUT = 60.seconds
        private val READ_TIMEOUT = 60.seconds
        private val WRITE_TIMEOUT = 60.seconds
        private val PING_INTERVAL = 1.seconds

        /**
         * 1000 is the normal-closure status in the web socket standard.
         */
        private const val CLOSE_CODE = 1000

        private const val LOCATION_HEADER = "Location"

        private const val LOCATION_ID_HEADER = "locationId"

        private const val CLOSE_REASON = "Close socket"
    }
}
