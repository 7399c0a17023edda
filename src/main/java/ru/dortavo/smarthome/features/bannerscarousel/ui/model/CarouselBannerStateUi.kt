/*
 * Holds the display state of one carousel banner, including its optional expiry, hiding timeout
 * and nested badge and action parameters.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui.model

data class CarouselBannerStateUi(
    val id: String,
    val activeUntil: String?,
    val hidingTimeout: Int,
    val analyticsName: String,
    val bannerTitle: String,
    val backgroundUrl: String,
    val badgeParams: CarouselBannerBadgeParamsUi,
    val actionParams: CarouselBannerActionParamsUi,
)
