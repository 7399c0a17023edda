/*
 * Lists the four styles a banner button badge may take.
 */
package ru.dortavo.smarthome.features.bannerscarousel.domain.model

enum class CarouselBannerButtonType { PRIMARY, PRIMARY_ALTERNATE, SECONDARY, BLUR }
