package com.zentarix.sdk.logger

import java.io.File
import java.util.zip.Deflater

/** Log priorities, the same numbers as android.util.Log (8 is the SDK's "critical"). */
internal object Log {
    const val VERBOSE = 2
    const val DEBUG = 3
    const val INFO = 4
    const val WARN = 5
    const val ERROR = 6
    const val ASSERT = 7
}

/** Where formatted log lines end up (console, file, listeners). */
interface LogsSink {
    fun sink(priority: Int, tag: String?, message: String, callStack: Array<StackTraceElement>)
}

fun interface LogFormatter {
    fun format(message: String, stack: Array<StackTraceElement>): String
}

/** How TimberLogger.init sets logging up: DryRun logs nothing, DebugRun logs to sinks. */
sealed class LoggerOptions

data object DryRun : LoggerOptions()

enum class ResolvedFileType { NOT_LOG, PLAIN_TEXT_LOG, ARCHIVED_LOG }

/** Names new log files and tells log files (plain or zipped) from other files. */
interface LogFileResolver {
    fun getNameForNewLogsFile(): String
    fun resolveFileType(file: File): ResolvedFileType
}

/** Keeps a folder of log files: the file to write now, and a zip of the older ones on request. */
internal interface LogsFolderManager {
    fun getLogsFile(): File?
    fun getArchivedLogs(folder: File, level: Int = Deflater.DEFAULT_COMPRESSION): File?
}
