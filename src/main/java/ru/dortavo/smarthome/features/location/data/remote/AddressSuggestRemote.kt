package ru.dortavo.smarthome.features.location.data.remote

import com.google.gson.annotations.SerializedName

data class AddressSuggestRemote(

    @SerializedName("region_with_type")
    val regionWithType: String?,

    @SerializedName("city_with_type")
    val cityWithType: String?,

    @SerializedName("street_with_type")
    val streetWithType: String?,

    @SerializedName("house_type")
    val houseType: String?,

    @SerializedName("house")
    val house: String?,

    @SerializedName("block_type")
    val blockType: String?,

    @SerializedName("block")
    val block: String?,

    @SerializedName("geo_lat")
    val geoLat: String?,

    @SerializedName("geo_lon")
    val geoLon: String?,
)
