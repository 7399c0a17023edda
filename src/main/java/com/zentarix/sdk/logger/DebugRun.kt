package com.zentarix.sdk.logger

/**
 * @param defaultLogStackTraceOffset amount of steps from log method call to stack
 * @param defaultLogStackTraceDepth depth of stack
 * @param maxMessageLength max message size in chars
 * @param logFormatter formatter to create message string
 * @param logFileWriterOption - option to configure logs file writer
 */
data class DebugRun(
    val defaultLogStackTraceOffset: Int = 0,
    val defaultLogStackTraceDepth: Int = 5,
    val maxMessageLength: Int = 4_000,
    val logListeners: List<LogsSink> = emptyList(),
    val logFormatter: LogFormatter = LogFormatterImpl,
    val logFileWriterOption: LogFileWriterOptions? = null,
) : LoggerOptions()
