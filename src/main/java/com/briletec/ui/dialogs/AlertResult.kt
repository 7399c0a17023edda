/*
 * Carries a dialog's outcome (its id, tag and any checked multi-choice indices) in a Bundle or an
 * Intent under fixed keys, and reads it back from either. The Bundle form also stores a separate
 * extras bundle, which fromBundle puts back on the result.
 */
package com.briletec.ui.dialogs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable

data class AlertResult(
    val id: Int,
    val tag: String,
    val multiChoiceCheckedIndices: Set<Int>? = null
) : Serializable {

    /**
     * Transient, so serialization skips it; only fromBundle sets it, reading it from KEY_EXTRAS.
     */
    @Transient
    var extras: Bundle? = null

    fun toBundle(extras: Bundle? = null): Bundle {
        return Bundle().also {
            it.putSerializable(KEY_RESULT, this)
            it.putBundle(KEY_EXTRAS, extras)
        }
    }

    fun toIntent(action: String, extras: Bundle? = null): Intent {
        return Intent(action).also {
            it.putExtra(KEY_RESULT, this)
            // Removing KEY_RESULT from the caller's bundle changes that bundle in place. It keeps
            // putExtras from overwriting the result stored just above.
            extras?.remove(KEY_RESULT)
            extras?.also(it::putExtras)
        }
    }

    companion object {
        private const val KEY_EXTRAS = "com.briletec.dialogs.AlertResult.KEY_EXTRAS"
        private const val KEY_RESULT = "com.briletec.dialogs.AlertResult.KEY_RESULT"

        fun fromBundle(bundle: Bundle?): AlertResult? {
           return bundle?.run {
               // Older API levels use the untyped call, and as? turns a value of another type into
               // null.
               val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                   getSerializable(KEY_RESULT, AlertResult::class.java)
               } else {
                   @Suppress("DEPRECATION")
                   getSerializable(KEY_RESULT) as? AlertResult
               }
               result?.also {
                   it.extras = bundle.getBundle(KEY_EXTRAS)
               }
           }
        }

        @Deprecated("Use setAlertResultListener")
        fun fromIntent(intent: Intent?): AlertResult? {
            if (intent == null) return null
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(KEY_RESULT, AlertResult::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(KEY_RESULT) as? AlertResult
            }
        }
    }
}
