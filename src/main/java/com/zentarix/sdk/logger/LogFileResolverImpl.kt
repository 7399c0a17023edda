/*
 * Names new log files after today's date and classifies a file as plain-text, archived or non-log
 * by whether its base name parses as such a date and by its extension.
 */
package com.zentarix.sdk.logger

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

public class LogFileResolverImpl : LogFileResolver {

    private val logsFileFormatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

    override fun getNameForNewLogsFile(): String = logsFileFormatter.format(Date())

    override fun resolveFileType(file: File): ResolvedFileType {
        if (!file.isFile) {
            return ResolvedFileType.NOT_LOG
        }
        try {
            // Only a thrown exception matters here; the parsed date is discarded.
            logsFileFormatter.parse(file.nameWithoutExtension)
        } catch (e: Exception) {
            return ResolvedFileType.NOT_LOG
        }
        return when (file.extension) {
            "txt" -> ResolvedFileType.PLAIN_TEXT_LOG
            "zip" -> ResolvedFileType.ARCHIVED_LOG
            else -> ResolvedFileType.NOT_LOG
        }
    }

}
