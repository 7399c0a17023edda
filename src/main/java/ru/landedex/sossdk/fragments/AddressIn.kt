/*
 * Carries the main activation data, an optional default address and an optional external address
 * between screens as a Parcelable or inside a Bundle. writeToParcel writes main first. For each
 * optional field it then writes a 0/1 presence flag, followed by the value only when present.
 * Creator reads the fields back in exactly that order, so the two must change together. toBundle
 * stores the object under the same "KEY_MODEL" key that fromBundle reads.
 */
package ru.landedex.sossdk.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import com.briletec.utils.bundle

import ru.landedex.sossdk.activites.SosServiceActivatorIn
import ru.landedex.sossdk.models.address.AddressModel
import ru.landedex.sossdk.models.service.ActivateMainData

data class AddressIn(
    val main: ActivateMainData,
    val default: AddressModel?,
    val external: SosServiceActivatorIn.AddressIn?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        main.writeToParcel(parcel, flags)
        // The flag tells the reader whether an AddressModel follows; createFromParcel treats any
        // nonzero value as present.
        parcel.writeInt(if (default == null) 0 else 1)
        if (default != null) {
            default.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (external == null) 0 else 1)
        if (external != null) {
            external?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddressIn> {
        override fun createFromParcel(parcel: Parcel): AddressIn {
            return AddressIn(
                ActivateMainData.CREATOR.createFromParcel(parcel),
                when (parcel.readInt() != 0) {
                    // Reached only when the flag is nonzero, so the next bytes are the
                    // AddressModel written after that flag.
                    true -> AddressModel.CREATOR.createFromParcel(parcel)
                    else -> null
                },
                when (parcel.readInt() != 0) {
                    true -> SosServiceActivatorIn.AddressIn.CREATOR.createFromParcel(parcel)
                    else -> null
                }
            )
        }

        override fun newArray(size: Int): Array<AddressIn?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressIn> = Creator()

        // Throws if the bundle is missing or holds no AddressIn under the key
        fun fromBundle(bundle: Bundle?): AddressIn = bundle?.let {
            // From API 33 the typed getParcelable is used. Older versions use a safe cast, which
            // gives null on a type mismatch, so the !! below throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("KEY_MODEL", AddressIn::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("KEY_MODEL") as? AddressIn
            }
        }!!

    }

    fun toBundle() = bundle(
        "KEY_MODEL" to this
    )

}
