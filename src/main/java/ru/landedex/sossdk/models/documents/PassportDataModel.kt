/*
 * Carries passport fields between SosServiceRequestInfo, PassportModel and Android parcels. from
 * reads request info into this model, and toInfo writes the text and date fields back, first
 * creating passportInfo if it is missing. writeToParcel and Creator.createFromParcel must handle
 * fields in the same order, with an int flag showing whether a scan follows.
 */
package ru.landedex.sossdk.models.documents

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import ru.landedex.sossdk.models.service.SosServiceRequestInfo

data class PassportDataModel(
    var fullName: String? = null,
    var birthDate: Calendar? = null,
    var serialAndNumber: String? = null,
    var issuedBy: String? = null,
    var issuedAt: Calendar? = null,
    var passportScan: DocSrcModel? = null,
    var issuerCode: String? = null
): Parcelable{
    /**
     * Exposes the optional scan as a list: one element when set, otherwise empty.
     */
    val passportScanList: List<DocSrcModel> get() {
        return passportScan?.let { mutableListOf(it) } ?: mutableListOf<DocSrcModel>()
    }

    fun toInfo(info: SosServiceRequestInfo) {
        // Creates the target first; otherwise every safe-call assignment below would be skipped
        // silently.
        if(info.passportInfo == null){
            info.passportInfo = PassportInfoModel()
        }

        // passportScan is not copied back, so only these six fields reach the request info.
        info.passportInfo?.fullName = fullName
        info.passportInfo?.birthDate = birthDate
        info.passportInfo?.seriesAndNumber = serialAndNumber
        info.passportInfo?.issuedBy = issuedBy
        info.passportInfo?.issuedAt = issuedAt
        info.passportInfo?.issuerCode = issuerCode
    }

    /**
     * Arguments are positional and follow PassportModel's constructor order; the scan is left out.
     */
    fun mapToModel(): PassportModel {
        return PassportModel (
            this.fullName,
            this.birthDate,
            this.serialAndNumber,
            this.issuedBy,
            this.issuedAt,
            this.issuerCode
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.fullName)
        // Calendar is stored as Serializable, and Creator reads it back with readSerializable and
        // a Calendar cast.
        dest.writeSerializable(this.birthDate)
        dest.writeString(this.serialAndNumber)
        dest.writeString(this.issuedBy)
        dest.writeSerializable(this.issuedAt)

        // Presence flag: 0 means no scan, 1 means the scan's own parcel data follows. Creator
        // checks the same flag before reading the scan.
        if (this.passportScan == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            this.passportScan?.writeToParcel(dest, flags)
        }

        dest.writeString(this.issuerCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassportDataModel> = Creator()

        fun from(info: SosServiceRequestInfo): PassportDataModel{
            // Always builds a DocSrcModel, even when request info has no scan, in which case its
            // id and mimeType are null. A model from this path therefore never has a null
            // passportScan.
            return PassportDataModel(
                info.passportInfo?.fullName,
                info.passportInfo?.birthDate,
                info.passportInfo?.seriesAndNumber,
                info.passportInfo?.issuedBy,
                info.passportInfo?.issuedAt,
                DocSrcModel(id = info.passportInfo?.passportScan?.id, mimeType = info.passportInfo?.passportScan?.mimeType),
                info.passportInfo?.issuerCode
            )
        }
    }

    class Creator : Parcelable.Creator<PassportDataModel> {
        override fun createFromParcel(parcel: Parcel): PassportDataModel {
            // Reads back in the order writeToParcel wrote: name, birth date, series and number,
            // issuer, issue date, scan flag and scan, then issuer code.
            return PassportDataModel(
                parcel.readString(),
                parcel.readSerializable() as Calendar?,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Calendar?,
                if (parcel.readInt() == 0) null else
                    kotlinx.parcelize.parcelableCreator<DocSrcModel>().createFromParcel(parcel),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<PassportDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
