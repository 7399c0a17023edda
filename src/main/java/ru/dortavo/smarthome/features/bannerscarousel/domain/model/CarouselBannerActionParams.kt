/*
 * Closed set of action parameters (modal page, web URL or screen name), so a when over it must
 * handle all three.
 */
package ru.dortavo.smarthome.features.bannerscarousel.domain.model

sealed interface CarouselBannerActionParams {

    data class ModalActionParams(
        val page: PageModalActionParams,
    ) : CarouselBannerActionParams

    data class WebActionParams(
        val url: String,
    ) : CarouselBannerActionParams

    data class ScreenActionParams(
        val screen: String,
    ) : CarouselBannerActionParams

    /**
     * Modal content. Its button carries its own action type and target, and only promocode may be
     * null.
     */
    data class PageModalActionParams(
        val imageUrl: String,
        val title: String,
        val description: String,
        val promocode: String?,
        val buttonTitle: String,
        val buttonType: CarouselBannerActionType,
        val buttonTarget: String,
    )
}
