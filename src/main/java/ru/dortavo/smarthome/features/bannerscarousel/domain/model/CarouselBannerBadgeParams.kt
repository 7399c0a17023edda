/*
 * Defines the three badge kinds a carousel banner can carry: a titled button with a style, a logo
 * given by URL, or text with a type and colour.
 */
package ru.dortavo.smarthome.features.bannerscarousel.domain.model

sealed interface CarouselBannerBadgeParams {

    data class CarouselBannerButtonBadgeParams(
        val buttonTitle: String,
        val buttonType: CarouselBannerButtonType,
    ) : CarouselBannerBadgeParams

    data class CarouselBannerLogoBadgeParams(
        val logoUrl: String,
    ) : CarouselBannerBadgeParams

    data class CarouselBannerTextBadgeParams(
        val textType: TextType,
        val text: String,
        val textColor: String,
    ) : CarouselBannerBadgeParams

    /**
     * Tells static text apart from timer text within a text badge.
     */
    enum class TextType { STATIC, TIMER }
}
