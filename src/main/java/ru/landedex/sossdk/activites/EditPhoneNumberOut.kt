/*
 * Result of the phone-number editing screen, holding the new number under "KEY_MODEL". toBundle
 * writes it for the result Intent, and fromIntent reads it back on the caller's side.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.briletec.utils.bundle

data class EditPhoneNumberOut(val newPhoneNumber: String) : Parcelable {

  fun toBundle(): Bundle = bundle("KEY_MODEL" to this)

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(newPhoneNumber)
  }

  companion object {

    @JvmField val CREATOR = object : Parcelable.Creator<EditPhoneNumberOut> {

      // The single string is non-null asserted, so a parcel holding null there throws on read.
      override fun createFromParcel(parcel: Parcel) = EditPhoneNumberOut(newPhoneNumber = parcel.readString()!!)

      override fun newArray(size: Int) = arrayOfNulls<EditPhoneNumberOut>(size)
    }

    /**
     * Unlike the input model, this yields null rather than throwing when the intent is null, the
     * extra is absent, or it has another type. API 33 and later use the typed lookup.
     */
    fun fromIntent(intent: Intent?): EditPhoneNumberOut? {
      return if (intent != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          intent.getParcelableExtra("KEY_MODEL", EditPhoneNumberOut::class.java)
        } else {
          @Suppress("DEPRECATION")
          intent.getParcelableExtra("KEY_MODEL") as? EditPhoneNumberOut
        }
      }
      else {
        null
      }
    }
  }
}
