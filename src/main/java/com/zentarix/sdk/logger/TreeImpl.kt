package com.zentarix.sdk.logger

import timber.log.Timber

/**
 * The Timber tree TimberLogger plants. Each call carries (offset, depth[, tag]) as its first format
 * arguments at offsetArgsPosition/depthArgsPosition: the message goes, cut to maxMessageLength, with
 * depth frames of the caller's stack (after skipping offset frames) to the platform console and to
 * every sink.
 */
internal class TreeImpl(
    private val offsetArgsPosition: Int,
    private val depthArgsPosition: Int,
    platform: SupportedPlatforms,
    private val maxMessageLength: Int,
    val sinks: List<LogsSink>,
    logFormatter: LogFormatter
) : Timber.Tree() {

    private val console: LogsSink = when (platform) {
        SupportedPlatforms.ROBOELECTRIC -> DesktopLogsSink(logFormatter)
        SupportedPlatforms.ANDROID -> AndroidLogsSink(logFormatter)
    }

    override fun v(message: String?, vararg args: Any?) = dispatch(Log.VERBOSE, message, args)
    override fun d(message: String?, vararg args: Any?) = dispatch(Log.DEBUG, message, args)
    override fun i(message: String?, vararg args: Any?) = dispatch(Log.INFO, message, args)
    override fun w(message: String?, vararg args: Any?) = dispatch(Log.WARN, message, args)
    override fun e(message: String?, vararg args: Any?) = dispatch(Log.ERROR, message, args)
    override fun wtf(message: String?, vararg args: Any?) = dispatch(Log.ASSERT, message, args)
    override fun log(priority: Int, message: String?, vararg args: Any?) = dispatch(priority, message, args)

    /** Calls that do not come through TimberLogger (plain Timber with a throwable) arrive here. */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        deliver(priority, tag, message, emptyArray())
    }

    private fun dispatch(priority: Int, message: String?, args: Array<out Any?>) {
        message ?: return
        val offset = args.getOrNull(offsetArgsPosition) as? Int ?: 0
        val depth = args.getOrNull(depthArgsPosition) as? Int ?: 0
        val tag = args.getOrNull(2) as? String
        // Frames of this class, Timber and TimberLogger come first; the caller's frames follow them.
        val stack = Throwable().stackTrace
            .dropWhile { it.className.startsWith("timber.") || it.className.startsWith(TreeImpl::class.java.name) }
            .dropWhile { it.className.startsWith("timber.") || it.className.startsWith(TimberLogger::class.java.name) }
            .drop(offset).take(depth).toTypedArray()
        deliver(priority, tag, message, stack)
    }

    private fun deliver(priority: Int, tag: String?, message: String, stack: Array<StackTraceElement>) {
        val text = if (message.length > maxMessageLength) message.take(maxMessageLength) else message
        console.sink(priority, tag, text, stack)
        sinks.forEach { it.sink(priority, tag, text, stack) }
    }
}
