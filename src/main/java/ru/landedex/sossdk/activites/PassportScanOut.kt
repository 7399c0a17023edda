/*
 * Wraps an optional scan Uri returned by the passport scan screen. toIntent writes it into result
 * data under KEY_MODEL, and fromIntent reads it back.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class PassportScanOut(
    val scan: Uri?,
) : Parcelable {
    fun toIntent(): Intent {
        return Intent().putExtras(bundle("KEY_MODEL" to this))
    }

    companion object {
        /**
         * Returns null for a null intent or a missing or mistyped extra, with no default object.
         * PassportScanContract substitutes PassportScanOut(null) in that case.
         */
        fun fromIntent(intent: Intent?): PassportScanOut? {
            return intent?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelableExtra("KEY_MODEL", PassportScanOut::class.java)
                } else {
                    it.getParcelableExtra<Parcelable?>("KEY_MODEL") as? PassportScanOut
                }
            }
        }
    }
}
