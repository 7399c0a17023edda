/*
 * Holds four animation values for the enter, exit, pop-enter and pop-exit transitions. It
 * implements Parcelable by hand so the values can travel in a Bundle.
 */
package ru.telvolin.support_chat.publicapi

import android.os.Parcel
import android.os.Parcelable

class TransitionAnimationConfig(
    val enter: Int,
    val exit: Int,
    val popEnter: Int,
    val popExit: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The values are written in a fixed order that createFromParcel reads back by position.
     * Reordering either side swaps the animations without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(enter)
        parcel.writeInt(exit)
        parcel.writeInt(popEnter)
        parcel.writeInt(popExit)
    }

    class Creator : Parcelable.Creator<TransitionAnimationConfig> {
        override fun createFromParcel(parcel: Parcel): TransitionAnimationConfig {
            return TransitionAnimationConfig(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<TransitionAnimationConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitionAnimationConfig> = Creator()
    }
}
