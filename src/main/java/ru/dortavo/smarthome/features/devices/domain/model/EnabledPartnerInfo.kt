/*
 * Carries one enabled partner's display, search and link data; only the app deep link and shop
 * link may be null.
 */
package ru.dortavo.smarthome.features.devices.domain.model

data class EnabledPartnerInfo(
    val partnerName: String,
    val order: Int,
    val appName: String,
    val icon: String,
    val searchSynonyms: List<String>,
    val instruction: String,
    val appDeepLink: String?,
    val eshopLink: String?,
    val link: String,
    val supportedDeviceType: List<SupportedDeviceType>
) {
    /**
     * One supported device type, keyed by its numeric type id.
     */
    data class SupportedDeviceType(
        val deviceTypeId: Int,
        val title: String,
        val icon: String
    )
}
