/*
 * Keeps one SessionState, replaced only inside the synchronized current method. It reports through
 * the shared flows: a "started" message on states when a new session is made, and the passed URL
 * on events for each query item handed out.
 */
package ru.telvolin.analytics.sdk

import android.net.Uri
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hands the app's analytics session to web pages: the query item "mtsa_session=<id>" that a
 * WebView URL carries so the page continues the same session. A session past its limits
 * (SessionTimeoutChecker) is replaced by a new one.
 */
class WebSessions(private val config: StateHolder, private val launchId: String) : WebSessionManager {
    private val errors = MutableSharedFlow<String>(extraBufferCapacity = 16)
    /**
     * tryEmit never suspends. With no collector the value is lost, since nothing is replayed, and
     * once 16 values wait for a slow collector, further ones are dropped.
     */
    private val events = MutableSharedFlow<String>(extraBufferCapacity = 16)
    private val states = MutableSharedFlow<String>(extraBufferCapacity = 16)
    @Volatile private var session: SessionState? = null

    @Synchronized
    private fun current(active: Boolean): SessionState {
        val now = System.currentTimeMillis()
        val state = config.currentState
        val old = session
        // A new id joins launchId and the current time in ms, e.g. launchId "abc" at 1700 gives
        // "abc_1700". The config timeouts are in ms and are divided by 1000, so the default
        // 1,800,000 becomes 1800.
        val next = if (old == null || SessionTimeoutChecker.isSessionExpired(old, now)) {
            SessionState(
                "${launchId}_$now", now, now, now,
                state.activeTimeout / 1000, Long.MAX_VALUE / 2000, state.backgroundTimeout / 1000
            ).also { states.tryEmit("started:${it.sessionId}") }
        } else {
            // A refresh always moves lastUpdate, but it moves lastEvent only for an active call,
            // so a passive refresh keeps the last activity time.
            old.copy(lastUpdate = now, lastEvent = if (active) now else old.lastEvent)
        }
        session = next
        return next
    }

    override suspend fun applySettings(z: Boolean, z2: Boolean): SessionState = current(z)

    override fun getErrors(): SharedFlow<String> = errors

    override fun getEvents(): SharedFlow<String> = events

    override fun getStates(): SharedFlow<String> = states

    /**
     * Gives the position of the name among the URL's distinct query names, e.g. 1 for
     * "mtsa_session" in "p?x=1&mtsa_session=2". It is null when the name is absent or parsing
     * throws.
     */
    override fun getQueryItemIndex(url: String, parameterName: String): Int? =
        runCatching { Uri.parse(url).queryParameterNames.indexOf(parameterName).takeIf { it >= 0 } }.getOrNull()

    override suspend fun getWebSessionQueryItemAsync(str: String): String = getWebSessionQueryItemBlocking(str)

    /**
     * The returned item has no leading "?" or "&"; the caller joins it to the URL.
     */
    override fun getWebSessionQueryItemBlocking(str: String): String {
        val item = "$QUERY_KEY=${current(true).sessionId}"
        events.tryEmit(str)
        return item
    }

    companion object {
        const val QUERY_KEY = "mtsa_session"
    }
}
