package ru.telvolin.profile.core.logger.data

import android.content.Context
import java.io.File

/** The file the SDK's log lines are kept in until uploaded. */
class LogFileSource(context: Context) {
    val file: File = File(context.filesDir, "mts_profile_sdk.log")
}

/** Keeps at most [maxLines] newest log lines. */
class LogStoreImpl(private val source: LogFileSource, private val maxLines: Int) {

    @Synchronized
    fun append(line: String) {
        val lines = readAll() + line.replace('\n', ' ')
        source.file.writeText(lines.takeLast(maxLines).joinToString("\n", postfix = "\n"))
    }

    @Synchronized
    fun readAll(): List<String> =
        if (source.file.exists()) source.file.readLines().filter { it.isNotEmpty() } else emptyList()

    @Synchronized
    fun clear() {
        source.file.delete()
    }
}
