/*
 * Maps a numeric device_type to its numeric common_type.
 */
package ru.dortavo.smarthome.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class DeviceTypeDictionaryRemote(

    @SerializedName("device_type")
    val deviceType: Int,

    @SerializedName("common_type")
    val commonType: Int,

    )
