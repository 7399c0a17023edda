/*
 * Forwards logs to a replaceable delegate under one fixed tag, with the caller's tag prefixed to
 * the message; both levels are dropped unless debugEnabled is set.
 */
package ru.telvolin.profile.utils

internal object SdkLogger : ILogger {
    var delegate: ILogger = DefaultLogger
    var debugEnabled: Boolean = false

    override fun d(tag: String, message: String) {
        if (debugEnabled) {
            delegate.d(tag = "PROFILE_SDK", message = "[$tag] $message")
        }
    }

    override fun e(tag: String, message: String, t: Throwable?) {
        if (debugEnabled) {
            delegate.e(tag = "PROFILE_SDK", message = "[$tag] $message", t)
        }
    }
}
