/*
 * Carries the address details of a request between a SosServiceRequestInfo and a Parcel. The from
 * function copies fields out of the request's objectInfo, and toInfo writes them back into it.
 * Parcel writing and reading follow one fixed field order, with the boolean stored as an int.
 */
package ru.landedex.sossdk.models.address

import android.os.Parcel
import android.os.Parcelable
import ru.landedex.sossdk.models.service.SosServiceRequestInfo

data class AddressModel(
  val address: String? = null,
  val objectIsAPrivateHouse: Boolean = false,
  val flatNumber: String? = null,
  val entranceNumber: String? = null,
  val floor: String? = null,
  val intercomCode: String? = null
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<AddressModel> = Creator()

    /**
     * When objectInfo is null, every string becomes null and objectIsAPrivateHouse becomes false.
     */
    internal fun from(info: SosServiceRequestInfo): AddressModel {
      return AddressModel(
        info.objectInfo?.address,
        info.objectInfo?.objectIsAPrivateHouse ?: false,
        info.objectInfo?.flatNumber,
        info.objectInfo?.entranceNumber,
        info.objectInfo?.floor,
        info.objectInfo?.intercomCode
      )
    }
  }

  override fun toString(): String {
    // Only the address and flat number appear; entrance, floor and intercom are left out.
    return "$address, кв. $flatNumber"
  }

  internal fun toInfo(info: SosServiceRequestInfo) {
    // A new ObjectInfoModel is created only when none exists, so an existing objId survives, since
    // toInfo never writes objId.
    if (info.objectInfo == null) {
      info.objectInfo = ObjectInfoModel()
    }
    info.objectInfo?.address = address
    info.objectInfo?.flatNumber = flatNumber
    info.objectInfo?.entranceNumber = entranceNumber
    info.objectInfo?.floor = floor
    info.objectInfo?.intercomCode = intercomCode
    info.objectInfo?.objectIsAPrivateHouse = objectIsAPrivateHouse
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(address)
    // Stored as 1 or 0; createFromParcel reads any non-zero value as true.
    dest.writeInt(if (objectIsAPrivateHouse) 1 else 0)
    dest.writeString(flatNumber)
    dest.writeString(entranceNumber)
    dest.writeString(floor)
    dest.writeString(intercomCode)
  }

  class Creator : Parcelable.Creator<AddressModel> {
    override fun createFromParcel(parcel: Parcel): AddressModel {
      // Reads must match writeToParcel's order: address, flag, flat, entrance, floor, intercom.
      // Any mismatch shifts every later field.
      return AddressModel(
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<AddressModel?> {
      return arrayOfNulls(size)
    }
  }
}
