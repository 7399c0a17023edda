/*
 * Describes a document source by id, content Uri and MIME type, and is parcelable and identifiable
 * through a serial key.
 */
package ru.landedex.sossdk.models.documents

import android.net.Uri
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.landedex.sossdk.viewmodels.Identifiable

@Parcelize
data class DocSrcModel(
    var id: String? = null,
    var uri: Uri? = null,
    var mimeType: String? = null
) : Identifiable, Parcelable {

    /**
     * The Uri text wins over the id, and empty is used when both are null.
     */
    override val serial: String get() {
        return uri?.toString() ?: (id ?: "")
    }

    fun isEmpty() = id.isNullOrEmpty() && uri == null

    fun isNotEmpty() = !isEmpty()
}
