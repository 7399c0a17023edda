/*
 * Gson model of one carousel banner as delivered, with identity, expiry, display, badge and action
 * data.
 */
package ru.dortavo.smarthome.features.bannerscarousel.data.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Values stay raw: activeUntil is unparsed text, and actionParams holds one
 * BannerActionParamsRemote variant beside the actionType enum.
 */
data class CarouselBannerRemote(
    @SerializedName("bannerId")
    val bannerId: String,
    @SerializedName("activeUntil")
    val activeUntil: String,
    @SerializedName("hidingTimeout")
    val hidingTimeout: Int,
    @SerializedName("analyticsName")
    val analyticsName: String,
    @SerializedName("bannerTitle")
    val bannerTitle: String,
    @SerializedName("backgroundUrl")
    val backgroundUrl: String,
    @SerializedName("badgeType")
    val badgeType: BadgeTypeRemote,
    @SerializedName("badgeParams")
    val badgeParams: BadgeParamsRemote,
    @SerializedName("actionType")
    val actionType: BannerActionTypeRemote,
    @SerializedName("actionParams")
    val actionParams: BannerActionParamsRemote,
)
