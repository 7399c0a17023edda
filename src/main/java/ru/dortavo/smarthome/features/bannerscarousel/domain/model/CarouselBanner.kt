/*
 * One carousel banner: its lifetime and hiding timeout, its text and background, and a badge and
 * an action, each given as a type with matching parameters.
 */
package ru.dortavo.smarthome.features.bannerscarousel.domain.model

import java.time.ZonedDateTime

data class CarouselBanner(
    val id: String,
    val activeUntil: ZonedDateTime,
    val hidingTimeout: Int,
    val analyticsName: String,
    val bannerTitle: String,
    val backgroundUrl: String,
    val badgeType: CarouselBannerBadgeType,
    val badgeParams: CarouselBannerBadgeParams,
    val actionType: CarouselBannerActionType,
    val actionParams: CarouselBannerActionParams,
)
