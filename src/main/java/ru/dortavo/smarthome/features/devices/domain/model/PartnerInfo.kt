/*
 * Describes a partner integration: link state, display fields, supported device types and the
 * partner app's metadata.
 */
package ru.dortavo.smarthome.features.devices.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class PartnerInfo(
    val isLinked: Boolean,
    val commercialName: String,
    val id: String,
    val icon: String,
    val order: Int,
    val instruction: String,
    val supportedDeviceTypes: List<Device>,
    val eshopLink: String?,
    val authorizationLink: String?,
    val app: AppMeta
) {

    /**
     * Only AppMeta implements Parcelable, so PartnerInfo and Device cannot be written to a Parcel
     * directly.
     */
    @Parcelize
    data class AppMeta(
        val deepLink: String?,
        val link: String,
        val name: String,
        val appName: String
    ) : Parcelable

    data class Device(
        val type: Int,
        val title: String?,
        val icon: String?
    )
}
