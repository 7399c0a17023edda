/*
 * Lists everything the banner carousel takes from the host app: navigation, image loading,
 * Retrofit, the banners table, resources, clipboard, analytics, logging and app config.
 */
package ru.dortavo.smarthome.features.bannerscarousel

import retrofit2.Retrofit

import ru.dortavo.smarthome.core.database.banner.BannersDao
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface BannersCarouselDependencies {
  val router: Router
  val imageLoader: ImageLoader
  val retrofit: Retrofit
  val bannersDao: BannersDao
  val resourcesProvider: ResourcesProvider
  val copyToClipboardHandler: CopyToClipboardHandler
  val analyticsEventTracker: AnalyticsEventTracker
  val logsManager: LogsManager
  val appConfig: AppConfig
  val externalScreens: ExternalScreens

  /**
   * These are screens that belong outside this feature but that the carousel can open. The host
   * gives the concrete instances, and at present there is only the SOS promotion screen.
   */
  interface ExternalScreens {
    val sosPromotion: SupportAppScreen
  }
}
