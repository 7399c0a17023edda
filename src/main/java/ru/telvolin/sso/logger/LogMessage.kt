/*
 * Defines the log entry model and the two steps that produce and queue it. LogMessageFactory turns
 * either an analytics event or a level/tag/message call into a LogMessage, stamping the time and
 * filling a fresh ExtraData through the collectors on the calling thread. RemoteLoggerImpl builds
 * each entry that way and hands it to the ExecutorLogDispatcher, wrapped in a LogInsertTask that
 * also holds the dispatcher. toText gives the JSON form of an entry.
 */
package ru.telvolin.sso.logger

import android.content.Context
import com.google.gson.Gson
import ru.telvolin.sso.data.Storage
import ru.telvolin.sso.logger.collectors.DataCollector
import ru.telvolin.sso.logger.collectors.ExtraData
import ru.telvolin.sso.metrica.SSOEvent

/** One log entry as stored locally and sent to the log server. */
data class LogMessage(
    val clientId: String,
    val timestamp: Long,
    val level: String,
    val tag: String?,
    val message: String?,
    val state: String?,
    val category: String?,
    val event: Map<String, String>?,
    val appPackage: String,
    val extra: ExtraData,
) {
    /**
     * A new Gson is made on each call and every property becomes a JSON key, including the nested
     * extra data.
     */
    fun toText(): String = Gson().toJson(this)
}

/** Builds log entries with the app and device data of the collectors. */
class LogMessageFactory(
    private val context: Context,
    private val storage: Storage,
    private val collectors: DataCollector,
) {
    /**
     * Each bundle key is copied with its value's toString(), so a null value is stored as the text
     * "null". The level is "EVENT" and the event name is the message, with no tag, state or
     * category.
     */
    fun create(event: SSOEvent): LogMessage {
        val bundle = event.toBundle()
        val fields = bundle.keySet().associateWith { bundle.get(it).toString() }
        return build("EVENT", null, event.event, null, null, fields)
    }

    /**
     * The category is kept by its enum name, for example SSOLogCategory.SEAMLESS gives "SEAMLESS".
     * The event map stays null.
     */
    fun create(level: String, tag: String, message: String, state: String?, category: SSOLogCategory?): LogMessage =
        build(level, tag, message, state, category?.name, null)

    /**
     * Both clientId and appPackage take the context's package name. The timestamp is wall-clock
     * milliseconds at build time.
     */
    private fun build(
        level: String, tag: String?, message: String?, state: String?, category: String?, event: Map<String, String>?
    ): LogMessage = LogMessage(
        clientId = context.packageName,
        timestamp = System.currentTimeMillis(),
        level = level,
        tag = tag,
        message = message,
        state = state,
        category = category,
        event = event,
        appPackage = context.packageName,
        extra = ExtraData().also { collectors.collect(it) },
    )
}

/** The SDK's own log: entries are queued for upload to the log server. */
interface SDKLogger {
    fun d(tag: String, message: String, state: String? = null, category: SSOLogCategory? = null)

    fun e(tag: String, message: String, exception: Throwable? = null, state: String? = null, category: SSOLogCategory? = null)
}

/** Writes each entry to the local log store through the dispatcher. */
internal class RemoteLoggerImpl(
    private val logDispatcher: ru.telvolin.sso.logger.services.ExecutorLogDispatcher,
    private val logModelProvider: LogMessageFactory,
) : SDKLogger {
    /**
     * Builds the entry at once on the caller's thread and submits only the insert task.
     */
    override fun d(tag: String, message: String, state: String?, category: SSOLogCategory?) =
        logDispatcher.submit(ru.telvolin.sso.logger.services.LogInsertTask(logDispatcher, logModelProvider.create("DEBUG", tag, message, state, category)))

    /**
     * The message and the exception's toString() are joined with ": ". For example, "fail" with
     * IOException("x") gives "fail: java.io.IOException: x". With no exception, the message is
     * kept as is.
     */
    override fun e(tag: String, message: String, exception: Throwable?, state: String?, category: SSOLogCategory?) =
        logDispatcher.submit(
            ru.telvolin.sso.logger.services.LogInsertTask(
                logDispatcher,
                logModelProvider.create("ERROR", tag, listOfNotNull(message, exception?.toString()).joinToString(": "), state, category)
            )
        )
}
