/*
 * Kinds of action that a banner or modal button can trigger.
 */
package ru.dortavo.smarthome.features.bannerscarousel.domain.model

enum class CarouselBannerActionType {
    MODAL,
    SCREEN,
    WEB,
}
