/*
 * Carries one optional ownership document kind between a SosServiceRequestInfo and a parcel. from
 * copies the kind out of the request info, and toInfo writes it back, creating the ownershipDocs
 * holder first when it is absent. Parceling writes a presence flag before the kind, and
 * createFromParcel must read that flag first, in the same order.
 */
package ru.landedex.sossdk.models.documents

import android.os.Parcel
import android.os.Parcelable
import ru.landedex.sossdk.models.service.SosServiceRequestInfo

data class ResidenceKindModel(var kind: OwnershipDocKind? = null): Parcelable {
    fun toInfo(total: SosServiceRequestInfo) {
        if (total.ownershipDocs == null) {
            total.ownershipDocs = OwnershipDocsModel()
        }
        total.ownershipDocs?.kind = kind
    }

    companion object {
        fun from(info: SosServiceRequestInfo) =
            ResidenceKindModel(info.ownershipDocs?.kind)

        @JvmField
        val CREATOR: Parcelable.Creator<ResidenceKindModel> = object : Parcelable.Creator<ResidenceKindModel> {

            override fun newArray(size: Int): Array<ResidenceKindModel?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel) = ResidenceKindModel(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    kotlinx.parcelize.parcelableCreator<OwnershipDocKind>().createFromParcel(parcel)
                }
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(kind == null) {
            dest.writeInt(0)
        }
        else{
            dest.writeInt(1)
            kind!!.writeToParcel(dest, flags)
        }
    }
}
