/*
 * Lists where a scan comes from; Parcelize lets its values be written to a Parcel.
 */
package ru.landedex.sossdk.presenters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ScanSource : Parcelable {
    PHOTO, GALLERY
}
