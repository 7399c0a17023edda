/*
 * Carries the title, message text and action of a message screen as a Parcelable stored under the
 * key KEY_MODEL. toIntent builds the intent that opens MessageActivity, and fromIntent reads the
 * object back on the receiving side.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.briletec.utils.bundle
import com.briletec.utils.intent
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageIn(
    val title: String,
    val message: String,
    val action: String
) : Parcelable {
    companion object {
        /**
         * The trailing non-null assertion throws NullPointerException if the extra is missing or
         * holds another type, so the intent passed in must come from toIntent.
         */
        fun fromIntent(intent: Intent): MessageIn {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("KEY_MODEL", MessageIn::class.java)
            } else {
                intent.getParcelableExtra<Parcelable?>("KEY_MODEL") as? MessageIn
            }!!
        }
    }

    fun toIntent(): Intent {
        val bundle = bundle("KEY_MODEL" to this)
        return MessageActivity::class.intent(bundle, null, Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
