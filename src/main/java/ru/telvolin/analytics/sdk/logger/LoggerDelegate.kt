/*
 * Pluggable logging contract: verbose, debug, warning and error methods each take a tag, a message
 * and vararg arguments, with a second error overload that carries an optional throwable.
 */
package ru.telvolin.analytics.sdk.logger

public interface LoggerDelegate {

    @Deprecated(
        message = "\n            Please use: ru.telvolin.analytics.sdk.logger.LogLevel2." +
                "\n            Change LogLevel2 via ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2" +
                "\n        "
    )
    public var logLevel: LogLevel

    public fun v(tag: String, msg: String, vararg args: Any?)
    public fun d(tag: String, msg: String, vararg args: Any?)
    public fun w(tag: String, msg: String, vararg args: Any?)
    public fun e(tag: String, msg: String, vararg args: Any?)
    public fun e(tag: String, msg: String, t: Throwable? = null)
}
