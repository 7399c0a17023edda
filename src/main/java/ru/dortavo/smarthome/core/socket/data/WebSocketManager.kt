/*
 * Keeps at most one live WebSocketConnection, because connect always disconnects the previous one
 * first. Text frames are parsed by Gson into SocketResponse, mapped to SocketEvent and emitted on
 * events from the manager's own coroutine scope. Connect, close and failure callbacks update
 * connectionInfo. A failure of the current connection schedules a reconnect after an exponentially
 * growing delay. disconnect clears the stored tokens, closes the connection and cancels pending
 * scope coroutines, delayed reconnects among them.
 */
package ru.dortavo.smarthome.core.socket.data

import com.google.gson.Gson
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.Authenticator
import okhttp3.Interceptor
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.socket.data.remote.WebSocketConnection
import ru.dortavo.smarthome.core.socket.data.remote.WebSocketConnector
import ru.dortavo.smarthome.core.socket.data.remote.model.SocketResponse
import ru.dortavo.smarthome.core.socket.data.remote.model.WebSocketConnectionInfo
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.core.utils.lang.getContextJob
import timber.log.Timber

@Singleton
class WebSocketManager @Inject constructor(
    private val gson: Gson,
    private val appConfig: AppConfig,
    private val authenticator: Authenticator,
    private val clientInfoInterceptor: Interceptor,
    dispatcher: CoroutineDispatcher
) : WebSocketConnector, SocketEventRepository {

    /**
     * Exponent for the reconnect backoff. onConnected and onClosed reset it to 0, and each backoff
     * coroutine raises it by one.
     */
    internal var currentConnectAttempt = 0

    /**
     * With SupervisorJob, a failing child such as an emit or a reconnect does not cancel the whole
     * scope.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    /**
     * Has no replay and no buffer, so emit waits for every subscriber, and with no subscribers the
     * event is dropped.
     */
    override val events = MutableSharedFlow<SocketEvent>()
    override val connectionInfo = MutableStateFlow(
        WebSocketConnectionInfo()
    )

    /**
     * Base handling shared by every connection; connect wraps it to filter out stale close and
     * failure callbacks.
     */
    val listener = object : WebSocketConnection.Listener {
        override fun onTextMessage(message: String) {
            runCatching {
                // A parse error, or a null result that fails at the !! below, is only logged.
                gson.fromJson(message, SocketResponse::class.java)
            }.onSuccess {
                scope.launch {
                    runCatching {
                        events.emit(it!!.toDomain())
                    }.onFailure {
                        // Cancellation from disconnect is rethrown instead of logged; the next
                        // onFailure then does not run for it.
                        if (it is CancellationException) throw it
                    }.onFailure {
                        Timber.e(it)
                    }
                }
            }.onFailure {
                Timber.e(it)
            }
        }

        override fun onConnected(
            accessToken: String,
            sessionToken: String,
            locationId: String
        ) {
            Timber.d("onConnected")

            connectionInfo.value =
                WebSocketConnectionInfo(
                    accessToken,
                    sessionToken,
                    locationId,
                    true
                )
            currentConnectAttempt = 0
        }

        override fun onClosed(
            accessToken: String,
            sessionToken: String,
            locationId: String
        ) {
            Timber.d("onClosed")

            connectionInfo.value = WebSocketConnectionInfo(
                accessToken,
                sessionToken,
                locationId,
                false
            )
            currentConnectAttempt = 0
        }

        override fun onFailure(
            accessToken: String,
            sessionToken: String,
            locationId: String
        ) {
            Timber.d("onFailure")

            connectionInfo.value = WebSocketConnectionInfo(
                accessToken,
                sessionToken,
                locationId,
                false
            )

            // The counter is read and raised when the coroutine runs. Attempts 0, 1, 2 … wait
            // 1000, 2000, 4000 ms, and from attempt 6 (64000 ms) on the wait is 60000 ms; a huge
            // float turns into Long.MAX_VALUE and is capped the same way.
            scope.launch {
                // Exponential backoff: 1 s doubled per attempt, capped at RECONNECT_DELAY_MAX
                delay(
                    Math.scalb(1000f, currentConnectAttempt++)
                        .toLong()
                        .coerceAtMost(
                            RECONNECT_DELAY_MAX
                        )
                )
                // Uses the failed connection's tokens. Its internal disconnect cancels this
                // coroutine too, but the rest of connect does not suspend, so it still completes.
                connect(
                    accessToken,
                    sessionToken,
                    locationId
                )
            }
        }
    }

    private var currentAccessToken: String? = null
    private var currentSessionToken: String? = null
    private var currentLocationId: String? = null
    private var webSocketConnection: WebSocketConnection? = null

    override fun connect(
        accessToken: String,
        sessionToken: String,
        locationId: String
    ) {
        // Closes the old connection and cancels stale reconnects before the new one is built.
        disconnect()

        currentAccessToken = accessToken
        currentSessionToken = sessionToken
        currentLocationId = locationId

        Timber.d("connect(locationId = $locationId)")

        // Captured by the wrapper below so that close and failure callbacks can be compared by
        // identity with the current connection.
        var connection: WebSocketConnection? = null
        WebSocketConnection(
            // Callbacks from a connection that has since been closed or replaced are not passed on.
            object : WebSocketConnection.Listener by listener {
                override fun onClosed(
                    accessToken: String,
                    sessionToken: String,
                    locationId: String
                ) {
                    val current = webSocketConnection
                    if (current == null || current === connection) {
                        listener.onClosed(accessToken, sessionToken, locationId)
                    }
                }

                override fun onFailure(
                    accessToken: String,
                    sessionToken: String,
                    locationId: String
                ) {
                    val current = webSocketConnection
                    // The current connection's failure triggers a retry. A failure after
                    // disconnect is reported as a close, with no retry, and a replaced
                    // connection's failure is dropped.
                    if (current === connection) {
                        listener.onFailure(accessToken, sessionToken, locationId)
                    } else if (current == null) {
                        listener.onClosed(accessToken, sessionToken, locationId)
                    }
                }
            },
            accessToken,
            sessionToken,
            locationId,
            authenticator,
            clientInfoInterceptor,
            appConfig.isLoggingEnabled,
            appConfig.isSslCheckingEnabled
        ).also {
            // Both are set before the socket opens, so early callbacks already match.
            connection = it
            webSocketConnection = it
        }.apply {
            // This calls the connection's own connect with the URL, not the manager's.
            connect(appConfig.backendSocketUrl)
        }
    }

    /**
     * Does nothing before the first connect or after disconnect, since both leave the stored
     * tokens null.
     */
    override fun reconnect() {
        val accessToken = currentAccessToken
        val locationId = currentLocationId
        val sessionToken = currentSessionToken
        if (accessToken != null && locationId != null && sessionToken != null) {
            connect(
                accessToken,
                sessionToken,
                locationId
            )
        }
    }

    override fun disconnect() {
        Timber.d("disconnect")

        currentAccessToken = null
        currentLocationId = null
        currentSessionToken = null

        // The reference is cleared only after close, so this connection's close callback passes
        // the filter whether it arrives during close or afterwards.
        webSocketConnection?.close()
        webSocketConnection = null

        // Only the children are cancelled, which keeps the scope usable for the next connect.
        scope.getContextJob().cancelChildren()
    }

    private companion object {
        private const val RECONNECT_DELAY_MIN = 1000L // 1 sec
        /**
         * Cap on the backoff delay.
         */
        private const val RECONNECT_DELAY_MAX = 60000L // 1 min
    }
}
