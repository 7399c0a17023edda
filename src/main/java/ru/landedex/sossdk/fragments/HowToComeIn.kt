/*
 * Carries a token, card id, optional default model and event category between screens through a
 * hand-written Parcelable. writeToParcel and CREATOR must handle the fields in the same order,
 * with an int flag recording whether default exists. toBundle stores the object under "KEY_MODEL",
 * and fromBundle reads it back with the typed getParcelable on API 33 and later.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.briletec.utils.bundle
import ru.landedex.sossdk.activites.HowToComeEventCategory
import ru.landedex.sossdk.models.address.HowToComeModel

data class HowToComeIn(
    val accessToken: String,
    val operativeCardId: String,

    val default: HowToComeModel?,

    val eventCategory: HowToComeEventCategory
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(operativeCardId)
        // Writes 0 for a missing default, or 1 followed by the model, and createFromParcel checks
        // this flag before reading a model.
        if (default == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            default.writeToParcel(dest, flags)
        }
        eventCategory.writeToParcel(dest, flags)
    }

    fun toBundle() = bundle("KEY_MODEL" to this)

    companion object {
        @field:JvmField
        val CREATOR: Parcelable.Creator<HowToComeIn> = object : Parcelable.Creator<HowToComeIn> {

            // Reads the fields in writeToParcel's order, since any mismatch shifts every later
            // field.
            override fun createFromParcel(parcel: Parcel) = HowToComeIn(
                accessToken = parcel.readString()!!,
                operativeCardId = parcel.readString()!!,
                default = if (parcel.readInt() == 0) null else HowToComeModel.CREATOR.createFromParcel(parcel),
                eventCategory = HowToComeEventCategory.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<HowToComeIn?>(size)
        }

        // Throws NullPointerException if the bundle is null or holds no HowToComeIn under
        // "KEY_MODEL".
        fun fromBundle(bundle: Bundle?): HowToComeIn = bundle?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("KEY_MODEL", HowToComeIn::class.java)
            } else
                it.getParcelable("KEY_MODEL") as? HowToComeIn
        }!!
    }
}
