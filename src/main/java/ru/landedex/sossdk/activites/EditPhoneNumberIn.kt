/*
 * Carries the access token, object id and optional current phone number into the phone-number
 * editing screen. toBundle stores the instance under "KEY_MODEL" for an Intent, and fromIntent
 * reads it back from that same key on the receiving side.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.briletec.utils.bundle

data class EditPhoneNumberIn(
  val accessToken: String,
  val objectId: String,
  val phoneNumber: String?,
) : Parcelable {

  fun toBundle(): Bundle = bundle("KEY_MODEL" to this)

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Fields are written in the order createFromParcel reads them, so reordering only one side would
   * mix up the values.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(accessToken)
    dest.writeString(objectId)
    dest.writeString(phoneNumber)
  }

  companion object {

    @JvmField val CREATOR = object : Parcelable.Creator<EditPhoneNumberIn> {

      // A null in either of the first two strings throws on read; only phoneNumber may come back
      // null.
      override fun createFromParcel(parcel: Parcel) = EditPhoneNumberIn(
        accessToken = parcel.readString()!!,
        objectId = parcel.readString()!!,
        phoneNumber = parcel.readString(),
      )

      override fun newArray(size: Int) = arrayOfNulls<EditPhoneNumberIn>(size)
    }

    /**
     * The trailing !! makes a missing extra, or one of another type, throw instead of yielding
     * null.
     */
    fun fromIntent(intent: Intent): EditPhoneNumberIn = (
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        intent.getParcelableExtra("KEY_MODEL", EditPhoneNumberIn::class.java)
      } else {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra("KEY_MODEL") as? EditPhoneNumberIn
      }
    )!!
  }
}
