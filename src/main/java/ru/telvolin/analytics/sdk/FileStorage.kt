package ru.telvolin.analytics.sdk

import android.content.Context
import java.io.File
import ru.telvolin.analytics.sdk.logger.Logger

/** The SDK's performance report file (mtsa-performance-reports in the app's files dir): one record, overwritten on each write. */
internal object FileStorage {
    private const val FILE_NAME = "mtsa-performance-reports"

    private fun file(context: Context) = File(context.filesDir, FILE_NAME)

    fun write(context: Context, data: String) = file(context).writeText(data)

    /** The stored record, or null when nothing was written yet. */
    fun read(context: Context): String? = file(context).takeIf { it.exists() }?.readText()

    fun exists(file: File, tag: String): Boolean = file.exists().also { Logger.v(tag, "File ${file.name} exists:$it") }
}
