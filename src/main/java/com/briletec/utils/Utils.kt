package com.briletec.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Library-wide application context and date helpers. The context is set once at start-up
 * (setContext) and read through context or getContext().
 */
@SuppressLint("StaticFieldLeak")
object Utils {
    private var appContext: Context? = null

    @JvmStatic
    val context: Context
        @JvmName("context") get() = appContext ?: error("Utils.setContext was not called")

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun setContext(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /** Day-first date, e.g. 05.03.2021. */
    @JvmField
    val DATE_FORMAT = CalendarFormat("dd.MM.yyyy")

    @JvmField
    val TIME_FORMAT = CalendarFormat("HH:mm")

    /**
     * Today, or the given parts over today; a null part keeps today's value. With dateOnly the time of
     * day is cleared to midnight.
     */
    @JvmStatic
    fun date(dateOnly: Boolean, year: Int? = null, month: Int? = null, day: Int? = null): Calendar =
        Calendar.getInstance().apply {
            if (dateOnly) {
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            if (year != null || month != null) set(Calendar.DAY_OF_MONTH, 1)
            year?.let { set(Calendar.YEAR, it) }
            month?.let { set(Calendar.MONTH, it) }
            day?.let { set(Calendar.DAY_OF_MONTH, it) }
        }

    /** The birth date of someone who turns [age] today. */
    @JvmStatic
    fun birthYear(age: Int): Calendar = date(true).apply { add(Calendar.YEAR, -age) }

    @JvmStatic
    fun dial(context: Context, phoneNumber: String) =
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))

    @JvmStatic
    fun openUrl(context: Context, url: String) =
        start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    private fun start(context: Context, intent: Intent): Boolean = try {
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        false
    }
}

/** A date pattern that formats a Calendar, a Date or epoch millis, and parses back to a Calendar. */
class CalendarFormat(val pattern: String) {
    private fun formatter() = SimpleDateFormat(pattern, Locale.getDefault())

    fun format(value: Any): String = when (value) {
        is Calendar -> formatter().apply { timeZone = value.timeZone }.format(value.time)
        is Date -> formatter().format(value)
        is Number -> formatter().format(Date(value.toLong()))
        else -> throw IllegalArgumentException("Cannot format ${value::class.java.name} as a date")
    }

    fun parse(text: String): Calendar? = text.toDateOrNull(formatter())
}

/** Strict parse with the given format (DATE_FORMAT by default); null when the text does not match. */
fun String.toDateOrNull(format: SimpleDateFormat = SimpleDateFormat(Utils.DATE_FORMAT.pattern, Locale.getDefault())): Calendar? =
    try {
        format.isLenient = false
        format.parse(this)?.let { parsed -> Calendar.getInstance(format.timeZone).apply { time = parsed } }
    } catch (e: java.text.ParseException) {
        null
    }

/** Seconds since the epoch. */
val Calendar.unixTimeStamp: Long
    get() = timeInMillis / 1000L

@JvmName("unixTimeStampOf")
fun Calendar.getUnixTimeStamp(): Long = unixTimeStamp
