/*
 * Both the delegate and the level are volatile, so a change made on one thread applies to the next
 * log call on any thread.
 */
package ru.telvolin.analytics.sdk.logger

import android.util.Log

/** The SDK's log: to the delegate when one is set, else to Logcat, filtered by the level. */
public object Logger {
    @Volatile private var delegate: LoggerDelegate? = null
    @Volatile private var level: LogLevel2 = LogLevel2.ERROR

    @JvmStatic public fun setDelegate(loggerDelegate: LoggerDelegate) { delegate = loggerDelegate }

    @JvmStatic public fun setLogLevel(logLevel: LogLevel2) { level = logLevel }

    /**
     * Lower ordinals are stricter levels, e.g. WARNING (2) passes ERROR (1) and WARNING (2) but
     * not DEBUG (3). OFF is excluded explicitly.
     */
    private fun enabled(min: LogLevel2) = level != LogLevel2.OFF && level.ordinal >= min.ordinal

    @JvmStatic @JvmOverloads public fun v(tag: String, msg: String, t: Throwable? = null) {
        // The elvis falls back to Logcat when no delegate is set. Only the delegate gets the
        // throwable folded into the text.
        if (enabled(LogLevel2.VERBOSE)) delegate?.v(tag, if (t == null) msg else "$msg: $t") ?: Log.v(tag, msg, t)
    }

    @JvmStatic public fun d(tag: String, msg: String) {
        if (enabled(LogLevel2.DEBUG)) delegate?.d(tag, msg) ?: Log.d(tag, msg)
    }

    @JvmStatic public fun w(tag: String, msg: String) {
        if (enabled(LogLevel2.WARNING)) delegate?.w(tag, msg) ?: Log.w(tag, msg)
    }

    @JvmStatic @JvmOverloads public fun e(tag: String, msg: String, t: Throwable? = null) {
        if (enabled(LogLevel2.ERROR)) delegate?.e(tag, msg, t) ?: Log.e(tag, msg, t)
    }
}
