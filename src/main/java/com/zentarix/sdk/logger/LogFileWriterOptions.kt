package com.zentarix.sdk.logger

import java.io.File

/**
 * Contain setting for log files wriring functionality
 * @param logsFolder folder where log files are placed
 * @param minLogLevelToWrite log level of logs witch will be written to file
 * @param logFilesMaxCount max count of log files to store in folder
 * @param maxLogsSizeBytes soft limit of size of logs folder
 * @param archiveOldLogs whether old logs files are archived
 */
public data class LogFileWriterOptions(
    val logsFolder: File,
    val minLogLevelToWrite: Int = Log.VERBOSE,
    val logFilesMaxCount: Int = 10,
    val maxLogsSizeBytes: Long = 32L * 1024L * 1024L, //32 Megabytes
    val archiveOldLogs: Boolean = true
)
