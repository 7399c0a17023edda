package com.briletec.ui.dialogs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.briletec.utils.Utils
import java.io.Serializable
import java.util.Calendar

/** A picked date (or time) with its picker's tag and the bounds the picker allowed. */
data class DateResult(
    val calendar: Calendar = Utils.date(true),
    val tag: String = "",
    val minDate: Calendar? = null,
    val maxDate: Calendar? = null
) : Serializable {

    fun addToBundle(bundle: Bundle) = bundle.putSerializable(KEY_RESULT, this)

    /** The result, with the caller's extras beside it. */
    fun toBundle(extras: Bundle? = null) = Bundle().also {
        addToBundle(it)
        it.putBundle(KEY_EXTRAS, extras)
    }

    /** The result plus the caller's extras (which cannot replace the result). */
    fun toIntent(action: String, extras: Bundle? = null): Intent = Intent(action).also {
        extras?.let { e -> it.putExtras(Bundle(e).apply { remove(KEY_RESULT) }) }
        it.putExtra(KEY_RESULT, this)
    }

    companion object {
        private const val KEY_EXTRAS = "com.briletec.dialogs.DateResult.KEY_EXTRAS"
        private const val KEY_RESULT = "com.briletec.dialogs.DateResult.KEY_RESULT"

        fun fromBundle(bundle: Bundle?): DateResult? = bundle?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(KEY_RESULT, DateResult::class.java)
            else @Suppress("DEPRECATION") (getSerializable(KEY_RESULT) as? DateResult)
        }
    }
}
