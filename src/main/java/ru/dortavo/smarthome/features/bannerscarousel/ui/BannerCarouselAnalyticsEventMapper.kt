/*
 * Builds the AnalyticsEvent for banner carousel clicks, closes and modal-page button taps.
 * resolveEvent sets a fixed category and screen name. It derives the label, action, event name and
 * content from the CarouselLabel and the banner's analyticsName through private extension
 * functions on CarouselLabel.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui

import javax.inject.Inject
import ru.dortavo.smarthome.core.infra.analytics.model.AnalyticsEvent

class BannerCarouselAnalyticsEventMapper @Inject constructor() {

    /**
     * Example with analyticsName promo: CLICK gives label promo, action banner_tap, name
     * dom-tap-promo and null content; CLOSE gives label zakryt and name dom-tap-zakrytpromo; MODAL
     * gives label modal_page_promo, action button_tap, name dom-tap-modal_page_promo and content
     * promo.
     */
    fun resolveEvent(analyticsName: String, label: CarouselLabel): AnalyticsEvent = AnalyticsEvent(
        eventCategory = TERRAIN,
        eventLabel = label.resolveLabel(analyticsName),
        eventAction = label.resolveAction(),
        buttonLocation = null,
        eventName = label.resolveCustomParam(analyticsName),
        screenName = TERRAIN_PATH,
        eventContent = label.resolveCType(analyticsName),
    )

    private fun CarouselLabel.resolveLabel(analyticsName: String): String = when (this) {
        CarouselLabel.CLICK -> analyticsName
        CarouselLabel.CLOSE -> ZAKRYT
        CarouselLabel.MODAL -> modalLabel(analyticsName)
    }

    private fun CarouselLabel.resolveAction(): String = when (this) {
        CarouselLabel.MODAL -> BUTTON_TAP
        else -> BANNER_TAP
    }

    private fun CarouselLabel.resolveCustomParam(analyticsName: String): String = when (this) {
        CarouselLabel.CLICK -> DOM_TAP.append(analyticsName)
        CarouselLabel.CLOSE -> DOM_TAP.append(ZAKRYT, analyticsName)
        CarouselLabel.MODAL -> DOM_TAP.append(modalLabel(analyticsName))
    }

    private fun CarouselLabel.resolveCType(analyticsName: String): String? = if (this == CarouselLabel.MODAL) {
        analyticsName
    } else {
        null
    }

    /**
     * Concatenates the values after the receiver with no separator; with no values it returns just
     * the receiver.
     */
    private fun String.append(vararg values: String): String = values.joinToString(
        prefix = this,
        transform = { it },
        separator = "",
    )

    private fun modalLabel(analyticsName: String) = MODAL_PAGE.append(analyticsName)

    companion object {
        private const val TERRAIN = "dom"
        private const val TERRAIN_PATH = "/moi_dom"
        private const val ZAKRYT = "zakryt"
        private const val MODAL_PAGE = "modal_page_"
        private const val BUTTON_TAP = "button_tap"
        private const val BANNER_TAP = "banner_tap"
        private const val DOM_TAP = "dom-tap-"
    }

    enum class CarouselLabel {
        CLICK,
        CLOSE,
        MODAL,
    }
}
