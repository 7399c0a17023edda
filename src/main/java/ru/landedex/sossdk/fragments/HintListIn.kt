/*
 * Packs a hint-list title and its hint strings into a Parcelable kept under one bundle key. It is
 * read back with the typed getParcelable on API 33 and later, or with the deprecated call and a
 * cast on older versions.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class HintListIn(val title: String,
                      val hints: List<String>) : Parcelable {

    companion object {

        fun fromBundle(bundle: Bundle?): HintListIn {
            val model = bundle?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("KEY_MODEL", HintListIn::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("KEY_MODEL") as? HintListIn
                }
            }
            // Fails with NullPointerException when the bundle, key or type is missing.
            return model!!
        }
    }

    fun toBundle(): Bundle = bundle("KEY_MODEL" to this)
}
