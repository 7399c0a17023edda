package ru.telvolin.analytics.sdk.logger

@Deprecated("Please use: ru.telvolin.analytics.sdk.logger.LogLevel2")
public enum class LogLevel { OFF, ERROR, WARNING, DEBUG, VERBOSE }

/** How much the SDK logs: each level also logs the levels above it in this list. */
public enum class LogLevel2 { OFF, ERROR, WARNING, DEBUG, VERBOSE }
