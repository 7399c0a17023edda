/*
 * Describes a user action on a carousel banner, either a click or a close. Both kinds carry the
 * same ActionData, which is parcelled by hand so it can travel in Android bundles.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui.model

import android.os.Parcel
import android.os.Parcelable

sealed interface CarouselBannerAction {
    val data: ActionData

    data class Click(
        override val data: ActionData
    ) : CarouselBannerAction

    data class Close(
        override val data: ActionData
    ) : CarouselBannerAction

    data class ActionData(
        val actionParams: CarouselBannerActionParamsUi,
        val bannerId: String,
        val analyticsName: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The fields are written in the same order that createFromParcel reads them back, and the
         * two orders must stay in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(actionParams, flags)
            dest.writeString(bannerId)
            dest.writeString(analyticsName)
        }

        @Suppress("OVERRIDE_DEPRECATION")
        companion object CREATOR : Parcelable.Creator<ActionData> {
            /**
             * The non-null assertions make createFromParcel throw a NullPointerException when a
             * field was written as null.
             */
            override fun createFromParcel(parcel: Parcel) =
                ActionData(
                    actionParams = parcel.readParcelable(ActionData::class.java.classLoader)!!,
                    bannerId = parcel.readString()!!,
                    analyticsName = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<ActionData?> = arrayOfNulls(size)
        }
    }
}
