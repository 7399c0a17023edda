/*
 * Describes the three badge kinds a carousel banner can show in the UI: a logo by URL, styled
 * text, or a titled button; unlike the action params, none are Parcelable.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui.model

import ru.telvolin.design.ButtonTypeState
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerBadgeParams

sealed interface CarouselBannerBadgeParamsUi {
    data class CarouselBannerLogoBadgeParamsUi(
        val logoUrl: String
    ) : CarouselBannerBadgeParamsUi

    data class CarouselBannerTextBadgeParamsUi(
        val text: String,
        val textType: CarouselBannerBadgeParams.TextType,
        val textColor: Int
    ) : CarouselBannerBadgeParamsUi

    /**
     * Button styling uses the design library's ButtonTypeState rather than a domain enum.
     */
    data class CarouselBannerButtonBadgeParamsUi(
        val buttonTitle: String,
        val buttonType: ButtonTypeState,
    ) : CarouselBannerBadgeParamsUi
}
