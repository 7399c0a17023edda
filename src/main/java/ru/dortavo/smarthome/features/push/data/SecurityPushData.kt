/*
 * Carries a security push's script, location and category as a Parcelable, with constant string
 * keys; SUBJECT has no matching property.
 */
package ru.dortavo.smarthome.features.push.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityPushData(
    val scriptId: String,
    val locationId: String,
    val categoryString: String,
) : Parcelable {
    companion object {
        const val SCRIPT_ID = "script_id"
        const val LOCATION_ID = "location_id"
        const val SUBJECT = "subject"
        const val CATEGORY = "category"
    }
}
