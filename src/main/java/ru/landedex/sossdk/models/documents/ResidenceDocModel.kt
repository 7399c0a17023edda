/*
 * Holds a parcelable list of DocSrcModel built from a request's ownership documents. writeToParcel
 * writes the count and then each document, and Creator reads them back in that same order.
 */
package ru.landedex.sossdk.models.documents

import android.os.Parcel
import android.os.Parcelable

import ru.landedex.sossdk.models.service.SosServiceRequestInfo

data class ResidenceDocModel(val docs: List<DocSrcModel> = listOf()) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResidenceDocModel> = Creator()

        /**
         * If requestInfo, ownershipDocs or docsByKind is null, the result is an empty list; each
         * document keeps only its id and mimeType.
         */
        fun from(requestInfo: SosServiceRequestInfo?) = ResidenceDocModel(
                requestInfo?.ownershipDocs?.docsByKind?.map { DocSrcModel(it.id, mimeType = it.mimeType) }
                        ?: listOf()
        )
    }

    class Creator : Parcelable.Creator<ResidenceDocModel> {
        override fun createFromParcel(parcel: Parcel) = ResidenceDocModel(
                (0 until parcel.readInt()).map { kotlinx.parcelize.parcelableCreator<DocSrcModel>().createFromParcel(parcel) }
        )

        /**
         * Every slot starts as null.
         */
        override fun newArray(size: Int): Array<ResidenceDocModel?> = Array(size) { null }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val size = docs.size
        dest.writeInt(size)
        for (i in 0 until size) docs[i].writeToParcel(dest, flags)
    }
}
