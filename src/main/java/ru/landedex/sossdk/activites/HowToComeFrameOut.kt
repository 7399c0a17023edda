/*
 * Wraps one saved flag as a Parcelable stored under KEY_MODEL. fromBundle reads it back with the
 * API 33 typed getter, or with a cast on older releases. It returns null for a null bundle or a
 * mismatched value.
 */
package ru.landedex.sossdk.activites

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class HowToComeFrameOut(val saved: Boolean) : Parcelable {
    fun toBundle() = bundle("KEY_MODEL" to this)

    companion object {
        fun fromBundle(bundle: Bundle?): HowToComeFrameOut? {
            return bundle?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("KEY_MODEL", HowToComeFrameOut::class.java)
                else @Suppress("DEPRECATION") it.getParcelable<Parcelable>("KEY_MODEL") as? HowToComeFrameOut
            }
        }
    }
}
