/*
 * Loads carousel banners from the server and caches them in the local banners table. It keeps the
 * close time each banner had before, and it records when a banner is closed.
 */
package ru.dortavo.smarthome.features.bannerscarousel.data

import javax.inject.Inject

import ru.dortavo.smarthome.core.database.banner.BannersDao
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.AdminRest
import ru.dortavo.smarthome.features.bannerscarousel.domain.BannersCarouselRepository
import ru.dortavo.smarthome.features.bannerscarousel.domain.model.CarouselBanner

class BannersCarouselRepositoryImpl @Inject constructor(
  private val adminRest: AdminRest,
  private val appConfig: AppConfig,
  private val bannersDao: BannersDao,
) : BannersCarouselRepository {

  /**
   * The network call runs first, so if it fails the exception propagates before the local table is
   * read or written.
   */
  override suspend fun getBannersCarousel(): List<CarouselBanner> {
    val banners = adminRest.getCarouselBanners()
    val bannersLocal = bannersDao.getBanners()
    // Example: remote ids A and B, with local A closedAt=100, give saved rows A(100) and B(null).
    // Rows that exist only locally are not carried into the saved list.
    val bannersLocalToSave = banners.map { remote ->
      val localBanner = remote.toLocal()
      localBanner.copy(
        // если крестик был нажат раньше, надо высватить closedAt на старый баннер по id
        closedAt = bannersLocal?.find { it.id == localBanner.id }?.closedAt
      )
    }
    bannersDao.replaceBanners(bannersLocalToSave)
    // The result is mapped from the remote list, not from the saved rows, so closedAt has no
    // effect on what is returned.
    return banners.map { remote -> remote.toDomain(appConfig = appConfig) }
  }

  override suspend fun closeBanner(id: String) {
    // Stores wall-clock milliseconds. getBannersCarousel copies this value onto the refreshed row
    // with the same id.
    bannersDao.updateClosedAt(id, System.currentTimeMillis())
  }
}
