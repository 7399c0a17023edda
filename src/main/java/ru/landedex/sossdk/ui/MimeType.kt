/*
 * Lists the supported MIME types, parcels them by constant name, and maps strings or Uri file
 * extensions to MIME types.
 */
package ru.landedex.sossdk.ui

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.MimeTypeMap

enum class MimeType(val value: String) : Parcelable {
    PNG("image/png"), JPG("image/jpg"), JPEG("image/jpeg"), PDF("application/pdf");

    /**
     * Text after the slash, so image/jpeg gives jpeg.
     */
    val ext: String
        get() = value.split('/')[1]

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MimeType> = object : Parcelable.Creator<MimeType> {
            override fun createFromParcel(parcel: Parcel) = enumValueOf<MimeType>(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<MimeType>(size)
        }

        /**
         * Matches the MIME string ignoring case, not the constant name; null or unknown text gives
         * null.
         */
        fun valueOf(text: String?) = MimeType.values().firstOrNull { it.value.lowercase() == text?.lowercase() }

        fun mimeTypeFromUri(uri: Uri): String? {
            // Uses the last dot-separated piece of the final path segment, so photo.v2.png gives
            // png; a segment without a dot is used whole.
            val split = uri.pathSegments.lastOrNull()?.split('.')
            return split?.lastOrNull()?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }
        }
    }
}
