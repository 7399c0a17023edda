/*
 * Gson-mapped request and response bodies for syncing partner devices: the request carries a
 * location id, and the response splits devices into added ones, known only by id, and unsupported
 * ones, known only by name.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Marker interface that groups the request and response types; it declares no members of its own.
 */
interface PartnerDevicesSync {
    data class Request(
        @SerializedName("locationId")
        val locationId: String,
    ) : PartnerDevicesSync

    data class Response(
        @SerializedName("added")
        val added: AddedDevicesRemote,
        @SerializedName("unsupported")
        val unsupported: UnsupportedDevicesRemote,
    ) : PartnerDevicesSync {
        data class AddedDevicesRemote(
            @SerializedName("devices")
            val idList: List<DeviceIdRemote>,
        )

        data class UnsupportedDevicesRemote(
            @SerializedName("devices")
            val nameList: List<DeviceNameRemote>,
        )

        data class DeviceIdRemote(
            @SerializedName("id")
            val id: String,
        )

        data class DeviceNameRemote(
            @SerializedName("name")
            val name: String,
        )
    }
}
