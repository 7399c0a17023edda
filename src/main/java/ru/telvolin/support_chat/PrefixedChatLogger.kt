/*
 * Wraps another ChatLogger and forwards all four levels with the same throwable, message and
 * arguments, but with "SupportChat: " prefixed to the tag. A null tag becomes "SupportChat: null"
 * through string concatenation.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

class PrefixedChatLogger(
    private val delegateLogger: ChatLogger,
) : ChatLogger {

    override fun d(th: Throwable?, message: String?, tag: String?, vararg args: Any?) {
        delegateLogger.d(th, message, "SupportChat: " + tag, *args)
    }

    override fun e(th: Throwable?, message: String?, tag: String?, vararg args: Any?) {
        delegateLogger.e(th, message, "SupportChat: " + tag, *args)
    }

    override fun i(th: Throwable?, message: String?, tag: String?, vararg args: Any?) {
        delegateLogger.i(th, message, "SupportChat: " + tag, *args)
    }

    override fun w(th: Throwable?, message: String?, tag: String?, vararg args: Any?) {
        delegateLogger.w(th, message, "SupportChat: " + tag, *args)
    }
}
