package ru.telvolin.sso.logger

/** Area of the SDK an entry comes from. */
enum class SSOLogCategory { SYSTEM, ACCOUNT_MANAGER, HTTP_CLIENT, SEAMLESS, USER, WEBVIEW, WORKER }

/** One entry handed to the host's [SSOLogger]. */
sealed class SSOLog(val message: String, val category: SSOLogCategory) {
    class Debug(message: String, category: SSOLogCategory) : SSOLog(message, category)

    class Error(message: String, category: SSOLogCategory, val throwable: Throwable? = null) : SSOLog(message, category)
}

/** Set by the host app (SDKSSOProvider.setLogger) to receive the SDK's log entries. */
fun interface SSOLogger {
    fun log(log: SSOLog)
}

/** Named stopwatches for timing SDK steps. */
object Tracer {
    private val starts = java.util.concurrent.ConcurrentHashMap<String, Long>()

    fun start(key: String) {
        starts[key] = System.nanoTime()
    }

    /** Time since [start] of [key] (milliseconds when [asMillis], else nanoseconds); 0 when not started. */
    fun end(key: String, asMillis: Boolean = false): Long {
        val began = starts.remove(key) ?: return 0L
        val nanos = System.nanoTime() - began
        return if (asMillis) nanos / 1_000_000 else nanos
    }
}
