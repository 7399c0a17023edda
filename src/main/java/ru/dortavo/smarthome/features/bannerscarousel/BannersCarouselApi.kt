/*
 * Exposes the carousel content holder that this feature's component provides to the rest of the
 * app.
 */
package ru.dortavo.smarthome.features.bannerscarousel

import ru.dortavo.smarthome.features.bannerscarousel.ui.BannersCarouselContentHolder

interface BannersCarouselApi {
  val bannersCarouselContentHolder: BannersCarouselContentHolder
}
