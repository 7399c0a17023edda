/*
 * Result model holding the new secret code from the editing screen. It is parcelled the same way
 * as the input model, with one string through CREATOR, and stored under KEY_MODEL by toBundle.
 * fromIntent, which EditSecretCodeContract.parseResult calls, returns null instead of throwing.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.briletec.utils.bundle

data class EditSecretCodeOut(
    val newSecretCode: String
) : Parcelable {

    fun toBundle(): Bundle {
        return bundle("KEY_MODEL" to this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(newSecretCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditSecretCodeOut> = object : Parcelable.Creator<EditSecretCodeOut> {
            override fun createFromParcel(parcel: Parcel): EditSecretCodeOut {
                return EditSecretCodeOut(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<EditSecretCodeOut?> {
                return arrayOfNulls(size)
            }
        }

        fun fromIntent(intent: Intent?): EditSecretCodeOut? {
            // A null intent, as when the screen finishes without setting result data, gives null.
            intent ?: return null
            // API 33 and above use the typed overload; below that, the untyped call plus a safe
            // cast turns an extra of another type into null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra("KEY_MODEL", EditSecretCodeOut::class.java)
            else
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("KEY_MODEL") as? EditSecretCodeOut
        }
    }
}
