/*
 * Describes one partner with display, search and link data, plus nested types for its Android link
 * and for each supported device type, all mapped to JSON keys through Gson annotations.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

import com.google.gson.annotations.SerializedName

data class EnabledPartnerInfoRemote(
    @SerializedName("partnerName")
    val partnerName: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("appName")
    val appName: String,
    @SerializedName("searchSynonyms")
    val searchSynonyms: List<String>,
    @SerializedName("instruction")
    val instruction: String,
    @SerializedName("appDeeplink")
    val appDeepLink: String?,
    @SerializedName("eshopLink")
    val eshopLink: String,
    @SerializedName("link")
    val link: PartnerLinkRemote,

    @SerializedName("supportedDeviceTypes")
    val supportedDeviceType: List<SupportedDeviceTypeRemote>
) {
    data class PartnerLinkRemote(
        @SerializedName("android")
        val android: String
    )

    data class SupportedDeviceTypeRemote(
        @SerializedName("deviceTypeId")
        val deviceTypeId: Int,
        @SerializedName("title")
        val title: String,
        @SerializedName("icon")
        val icon: String
    )
}
