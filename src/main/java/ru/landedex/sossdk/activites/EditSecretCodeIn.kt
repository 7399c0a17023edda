/*
 * Input model for the secret-code editing screen, carrying an access token and an object id.
 * writeToParcel writes the two strings in order and CREATOR reads them back in the same order.
 * toBundle stores the model under KEY_MODEL, and fromIntent reads it from that key with either
 * getParcelableExtra form, chosen by API level.
 */
package ru.landedex.sossdk.activites

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.briletec.utils.bundle

data class EditSecretCodeIn(
    val accessToken: String,
    val objectId: String
) : Parcelable {

    fun toBundle(): Bundle {
        return bundle("KEY_MODEL" to this)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(objectId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditSecretCodeIn> = object : Parcelable.Creator<EditSecretCodeIn> {
            override fun createFromParcel(parcel: Parcel): EditSecretCodeIn {
                // Reads must follow the write order, token first and then object id; a null string
                // fails the !!.
                return EditSecretCodeIn(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<EditSecretCodeIn?> {
                return arrayOfNulls(size)
            }
        }

        fun fromIntent(intent: Intent): EditSecretCodeIn {
            val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra("KEY_MODEL", EditSecretCodeIn::class.java)
            else
                @Suppress("DEPRECATION") intent.getParcelableExtra<Parcelable>("KEY_MODEL") as? EditSecretCodeIn
            // This throws if the intent has no KEY_MODEL extra of this type, so the screen must be
            // started with a bundle from toBundle.
            return model!!
        }
    }
}
