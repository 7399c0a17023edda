/*
 * Parcelable address candidate whose text parts can each be absent but whose coordinates are
 * always set. Because it is Parcelable, it can be passed in Android bundles between screens.
 */
package ru.dortavo.smarthome.features.location.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressSuggestion(
    val regionWithType: String?,
    val cityWithType: String?,
    val streetWithType: String?,
    val houseType: String?,
    val house: String?,
    val blockType: String?,
    val block: String?,
    val geoLat: Double,
    val geoLon: Double,
) : Parcelable {
    companion object {
        /**
         * Builds a suggestion that holds only a point, with every text field null. For example,
         * (55.7, 37.6) yields geoLat 55.7 and geoLon 37.6.
         */
        fun resolveFrom(
            latitude: Double,
            longitude: Double,
        ): AddressSuggestion = AddressSuggestion(
            regionWithType = null,
            cityWithType = null,
            streetWithType = null,
            houseType = null,
            house = null,
            blockType = null,
            block = null,
            geoLat = latitude,
            geoLon = longitude,
        )
    }
}
