/*
 * Input for the removal screen. It is saved under a single key with toBundle and read back with
 * fromBundle. When reqCode is not given, it is an empty string.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

/**
 *Data class для передачи параметров в [RemoveAuthPersonFragment].
 */
@Parcelize
data class RemoveAuthPersonIn(
    val accessToken: String,
    val objectId: String,
    val authPersonId: String,
    val reqCode: String = ""
) : Parcelable {

    /**
     * Вспомогательные методы для класса [RemoveAuthPersonIn].
     */
    companion object {

        /**
         * Преобразует [Bundle] в [RemoveAuthPersonIn].
         */
        fun fromBundle(args: Bundle?): RemoveAuthPersonIn =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getParcelable is used. Older versions fall back to the
                // deprecated call plus a safe cast. Both paths throw when args is null, the key is
                // missing or the value has another type.
                args?.getParcelable(KEY_MODEL, RemoveAuthPersonIn::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                (args?.getParcelable<Parcelable>(KEY_MODEL) as? RemoveAuthPersonIn)!!
            }

        private const val KEY_MODEL = "KEY_MODEL"
    }

    /**
     * The result is meant for fragment arguments, where fromBundle will read it.
     */
    fun toBundle(): Bundle = bundle(KEY_MODEL to this)
}
