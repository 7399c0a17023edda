/*
 * Suspending contract for loading the carousel's banners and closing one banner by its id.
 */
package ru.dortavo.smarthome.features.bannerscarousel.domain

import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBanner

interface BannersCarouselRepository {
    suspend fun getBannersCarousel(): List<CarouselBanner>

    suspend fun closeBanner(id: String)
}
