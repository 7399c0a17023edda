package ru.telvolin.sso.logger

import ru.telvolin.sso.account.AccountGlobals

/**
 * [SDKLogger] implementation that delegates simultaneously to the host app's [SSOLogger]
 * and to a [delegate] logger.
 *
 * All calls are forwarded:
 * - First to the host-provided [ru.telvolin.sso.account.AccountGlobals.ssoLogger].
 * - Then to [delegate].
 *
 * @param delegate the underlying SDK logger to forward calls to.
 */
class UniversalLogger(private val delegate: SDKLogger) : SDKLogger {

    /**
     * Logs a debug message to both the host [ru.telvolin.sso.account.AccountGlobals.ssoLogger] and [delegate].
     *
     * @param tag SDK component tag.
     * @param message Log message.
     * @param state Optional state string passed through to [delegate].
     * @param category Optional non-default category for the host logger.
     */
    override fun d(tag: String, message: String, state: String?, category: SSOLogCategory?) {
        // The host logger gets the message first and then the delegate. If
        // `AccountGlobals.ssoLogger` is null, only the delegate receives it.
        AccountGlobals.tlsProvider.let {
            // With no category given, the entry is filed under SYSTEM. The tag is folded into the
            // text as "[tag] message".
            AccountGlobals.ssoLogger?.log(SSOLog.Debug("[$tag] $message", category ?: SSOLogCategory.SYSTEM))
        }
        // The delegate receives `state` but never `category`, which applies only to the host
        // logger.
        delegate.d(tag, message, state)
    }

    /**
     * Logs an error message to both the host [ru.telvolin.sso.account.AccountGlobals.ssoLogger] and [delegate].
     * The exception is only passed to the host logger.
     *
     * @param tag SDK component tag.
     * @param message Log message.
     * @param exception Optional exception.
     * @param state Optional state string passed through to [delegate].
     * @param category Optional non-default category for the host logger.
     */
    override fun e(tag: String, message: String, exception: Throwable?, state: String?, category: SSOLogCategory?) {
        AccountGlobals.tlsProvider.let {
            AccountGlobals.ssoLogger?.log(
                SSOLog.Error(
                    "[$tag] $message",
                    category ?: SSOLogCategory.SYSTEM,
                    exception,
                )
            )
        }
        // The exception reaches only the host logger, so the delegate records the message without
        // the stack trace.
        return delegate.e(tag, message, state = state)
    }
}
