/*
 * Holds one picker outcome: start and end epoch milliseconds, the dialog tag and an outcome id,
 * plus Calendar and formatted-string views of those values. The single-date aliases such as date,
 * dateFormat and timeFormat all read start. The result travels by Java serialization under
 * KEY_RESULT: toBundle pairs with fromBundle, and toIntent with fromIntent.
 */
package com.briletec.ui.dialogs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.briletec.utils.Utils
import java.io.Serializable
import java.util.Calendar

/**
 * Mainly generated when the material dialog result is passed.
 */
data class MaterialDateResult(
    val start: Long? = null,
    val end: Long? = null,
    val tag: String = "",
    val id: Int? = null
): Serializable {

    /**
     * Transient, so extras are not serialized with the result; fromBundle re-reads them from the
     * separate KEY_EXTRAS entry.
     */
    @Transient
    var extras: Bundle? = null

    val date get() = start
    val dateCalendar get() = start?.let { Calendar.getInstance().apply { timeInMillis = it } }

    val startDateCalendar get() = dateCalendar

    /**
     * Each read builds a new Calendar in the default time zone and gives null when end is null.
     */
    val endDateCalendar get() = end?.let { Calendar.getInstance().apply { timeInMillis = it } }

    val dateFormat get() = start?.let { Utils.DATE_FORMAT.format(it) }

    val startDateFormat get() = dateFormat

    val endDateFormat get() = end?.let { Utils.DATE_FORMAT.format(it) }

    val timeFormat get() = start?.let { Utils.TIME_FORMAT.format(it) }

    val startTimeFormat get() = timeFormat

    val endTimeFormat get() = end?.let { Utils.TIME_FORMAT.format(it) }

    /**
     * The Kotlin Pair is used here, since this file does not import the androidx one; either
     * element may be null.
     */
    val pairDate get() = Pair(start, end)

    fun toBundle(extras: Bundle? = null) = Bundle().also {
        it.putSerializable(KEY_RESULT, this)
        it.putBundle(KEY_EXTRAS, extras)
    }

    /**
     * KEY_RESULT is removed from the caller's own extras bundle before its entries are flattened
     * into the intent, so the extras cannot replace the result.
     */
    fun toIntent(action: String, extras: Bundle? = null) = Intent(action).also {
        it.putExtra(KEY_RESULT, this)
        extras?.remove(KEY_RESULT)
        extras?.let(it::putExtras)
    }

    companion object {
        const val KEY_RESULT = "com.briletec.ui.dialogs.MaterialDateResult.KEY_RESULT"

        const val KEY_EXTRAS = "com.briletec.ui.dialogs.MaterialDateResult.KEY_EXTRAS"

        /**
         * Gives null for a null bundle or one with no MaterialDateResult under KEY_RESULT; from
         * API 33 the typed getter is used, and earlier versions cast with as?.
         */
        fun fromBundle(bundle: Bundle?) = bundle?.let {
            (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable(KEY_RESULT, MaterialDateResult::class.java)
                    } else {
                        it.getSerializable(KEY_RESULT) as? MaterialDateResult
                    }
                    )?.also { materialDateResult ->
                        materialDateResult.extras = it.getBundle(KEY_EXTRAS)
            }
        }

        @Suppress("deprecation")
        @Deprecated("Use setMaterialDateResultListener")
        fun fromIntent(intent: Intent?) =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Reads only KEY_RESULT, so unlike fromBundle the returned result's extras stay
                // null.
                intent?.getSerializableExtra(KEY_RESULT, MaterialDateResult::class.java)
            } else {
                intent?.getSerializableExtra(KEY_RESULT) as? MaterialDateResult
            }
    }
}
