/*
 * Helpers for the default locale's language, the default time-zone offset, URL scheme defaulting,
 * time-stamped file names and null-first ordering, all read from arguments, defaults and the
 * current clock.
 */
package com.zentarix.sdk.core.utils

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic

object Util {

    const val PICTURE_FILENAME_PREFIX = "picture"
    const val EXTENSION_PNG = "png"

    val languageCode: String
        get() {
            val locale = Locale.getDefault()
            return locale.language.lowercase(Locale.ROOT)
        }
    private const val MSEC_K = 1000
    private const val MINUTES_K = 60
    val timeZone: String
        get() {
            val msecUTC = Date().time
            // The offset becomes seconds, and hoursFromUTC then holds absolute minutes: +5:30
            // gives 19800 s, 330 min, "+05:30".
            val timeZoneOffset = TimeZone.getDefault().getOffset(msecUTC) / MSEC_K
            val hoursFromUTC = Math.abs(timeZoneOffset / MINUTES_K)
            val hours = if (timeZoneOffset < 0) -(hoursFromUTC / MINUTES_K) else hoursFromUTC / MINUTES_K
            val minutes = hoursFromUTC % MINUTES_K
            return String.format("%+03d:%02d", hours, minutes)
        }

    private const val SCHEME_SEPARATOR = "://"

    @JvmStatic
    fun fixScheme(url: String, scheme: String): String =
        when {
            url.indexOf(SCHEME_SEPARATOR) == -1 ->
                scheme + SCHEME_SEPARATOR + url
            else -> url
        }

    private val sTimeNameDateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ROOT)

    @JvmStatic
    fun fileNameTimeBased(
        prefix: String,
        time: Long,
        filePath: String?,
        extension: String?
    ): String {
        // A path contributes its file name, with the extension replaced when one is passed;
        // without a path only ".ext" remains.
        val fileName = if (!filePath.isNullOrBlank()) {
            File(filePath).let { file ->
                if (!extension.isNullOrBlank()) {
                    "${file.nameWithoutExtension}.$extension"
                } else {
                    file.name
                }
            }
        } else if (!extension.isNullOrBlank()) {
            ".$extension"
        } else {
            ""
        }

        val timeName = sTimeNameDateFormat.format(Date(time))
        // A blank name is dropped to avoid a trailing dash: prefix "picture", path "/a/b.jpg",
        // extension "png" gives "picture-TIME-b.png".
        return listOfNotNull(prefix, timeName, fileName.ifBlank { null }).joinToString("-")
    }

    /**
     * Функция для сравнения пар объектов: null идут раньше чем не-null значения.
     *
     * @param a первый объект для сравнения
     * @param b второй объект для сравнения
     * @return одно из значений (-1, 0 , 1) в зависимости от результата сравнения
     */
    @Suppress("ReplaceCallWithBinaryOperator")
    fun compare(a: Any?, b: Any?): Int = listOf(a, b).map { if (it == null) 0 else 1 }.let {
        // Null maps to 0 and non-null to 1, so two non-nulls compare equal.
        it[0].compareTo(it[1])
    }
}
