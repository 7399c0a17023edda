/*
 * Holds one notification filter type together with its checked flag, and writes itself to a Parcel
 * and reads itself back by hand.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.typefilter

import android.os.Parcel
import android.os.Parcelable
import ru.dortavo.smarthome.features.notifications.domain.NotificationsFilterType

data class TypeFilter(
    val type: NotificationsFilterType,
    val isChecked: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The order of writes, name first and then flag, must match the reads in createFromParcel.
     * Because the type is stored by name, renaming a constant breaks reading older parcels.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TypeFilter> {
        /**
         * This throws if the string is null or names no existing type.
         */
        override fun createFromParcel(parcel: Parcel): TypeFilter {
            return TypeFilter(
                NotificationsFilterType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TypeFilter?> = arrayOfNulls(size)
    }
}
