/*
 * Carries a hub's sgwId, Wi-Fi network name and password between Android components by writing
 * them into a Parcel and reading them back in the same order, and fromDomain copies the domain
 * model's three fields into this UI-side type.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode

import android.os.Parcel
import android.os.Parcelable
import ru.dortavo.smarthome.features.devices.domain.model.DsrHubInfo as DomainDsrHubInfo

data class DsrHubInfo(
    val sgwId: String,
    val ssid: String,
    val password: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel, because Parcel values are
     * read back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sgwId)
        dest.writeString(ssid)
        dest.writeString(password)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DsrHubInfo> = object : Parcelable.Creator<DsrHubInfo> {
            override fun createFromParcel(parcel: Parcel): DsrHubInfo {
                // Each read is asserted non-null, so a parcel holding a null string throws instead
                // of producing an instance.
                return DsrHubInfo(
                    sgwId = parcel.readString()!!,
                    ssid = parcel.readString()!!,
                    password = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<DsrHubInfo?> {
                return arrayOfNulls(size)
            }
        }

        fun fromDomain(domainModel: DomainDsrHubInfo): DsrHubInfo {
            return DsrHubInfo(
                sgwId = domainModel.sgwId,
                ssid = domainModel.ssid,
                password = domainModel.password,
            )
        }
    }
}
