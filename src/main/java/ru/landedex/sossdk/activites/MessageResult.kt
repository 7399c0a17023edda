/*
 * Records how the message screen ended, as an enum stored in result data under KEY_MODEL. toIntent
 * builds that result intent, and fromIntent decodes it, falling back to a default.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MessageResult : Parcelable {
    CANCELED,
    ACTION_REQUESTED;

    companion object {
        /**
         * A null intent, a missing extra or a value of another type all yield CANCELED, so a
         * screen that finishes without result data reads as canceled.
         */
        fun fromIntent(intent: Intent?): MessageResult {
            return intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("KEY_MODEL", MessageResult::class.java)
                } else {
                    it.getParcelableExtra<Parcelable?>("KEY_MODEL") as? MessageResult
                }
            } ?: CANCELED
        }
    }

    fun toIntent(): Intent {
        return Intent().putExtras(bundle("KEY_MODEL" to this))
    }
}
