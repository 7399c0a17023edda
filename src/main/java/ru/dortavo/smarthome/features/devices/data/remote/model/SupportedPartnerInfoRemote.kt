/*
 * Gson model of one supported partner; the last three fields are nullable, so a JSON body may omit
 * them, and supportedDeviceTypes holds plain integer codes.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class SupportedPartnerInfoRemote(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("commercialName")
    val commercialName: String,
    @SerializedName("isExternal")
    val isExternal: Boolean?,
    @SerializedName("authorizationLink")
    val authorizationLink: String?,
    @SerializedName("supportedDeviceTypes")
    val supportedDeviceTypes: List<Int>?,
)
