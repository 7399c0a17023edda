/*
 * Holds the UI-side parameters for what a carousel banner does when acted on: open a screen, show
 * a modal page, or open a web URL. Every type is @Parcelize, so the values can travel through
 * Android Bundles.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBannerActionType

sealed interface CarouselBannerActionParamsUi : Parcelable {
    @Parcelize
    data class ScreenActionParamsUi(val screen: String) : CarouselBannerActionParamsUi

    @Parcelize
    data class ModalActionParamsUi(val page: PageModalActionParamsUi) : CarouselBannerActionParamsUi

    @Parcelize
    data class WebActionParamsUi(val url: String) : CarouselBannerActionParamsUi

    /**
     * Only Parcelable, not a CarouselBannerActionParamsUi, so it serves solely as
     * ModalActionParamsUi's payload; its button carries its own action type and target.
     */
    @Parcelize
    data class PageModalActionParamsUi(
        val imageUrl: String,
        val title: String,
        val description: String,
        val promocode: String?,
        val buttonTitle: String,
        val buttonType: CarouselBannerActionType,
        val buttonTarget: String,
    ) : Parcelable
}
