/*
 * Lists three badge kinds, matching the three CarouselBannerBadgeParams cases.
 */
package ru.dortavo.smarthome.features.bannerscarousel.domain.model

enum class CarouselBannerBadgeType { TEXT, BUTTON, LOGO }
