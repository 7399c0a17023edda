/*
 * Input for ActionsFragment: the title, subtitle, actions, the request code used to tag the result
 * events, and an optional sample drawable id. The whole object is stored as one Parcelable under a
 * single bundle key, and fromBundle reads it back.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.briletec.utils.bundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionsIn(
    val title: String,
    val subtitle: String,
    val actions: List<ActionIn>,
    val reqCode: String,
    val sampleId: Int? = null,
) : Parcelable {

    companion object {
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle?): ActionsIn {
            // On API 33 and later the typed getParcelable is used; older versions fall back to the
            // deprecated call plus a safe cast.
            val model = if (bundle == null) {
                null
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("KEY_MODEL", ActionsIn::class.java)
            } else {
                bundle.getParcelable<Parcelable>("KEY_MODEL") as? ActionsIn
            }
            // Throws if the bundle is null, the key is absent or the value is another type.
            return model!!
        }
    }

    /**
     * The key must match the one fromBundle reads.
     */
    fun toBundle(): Bundle = bundle("KEY_MODEL" to this)
}
