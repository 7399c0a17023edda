/*
 * Supplies the banners carousel feature with the objects it needs. Most are constructor values
 * passed straight through; the image loader and the SOS promotion screen come from other feature
 * APIs reached through Provider.
 */
package ru.dortavo.smarthome.app.di.features

import javax.inject.Provider
import retrofit2.Retrofit
import ru.dortavo.smarthome.core.database.banner.BannersDao
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler
import ru.dortavo.smarthome.core.ui.glide.GlideApi
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.bannerscarousel.BannersCarouselDependencies
import ru.dortavo.smarthome.features.sos.SosApi
import ru.terrakok.cicerone.android.support.SupportAppScreen

class BannersCarouselDependenciesImpl(
    override val appConfig: AppConfig,
    override val retrofit: Retrofit,
    override val resourcesProvider: ResourcesProvider,
    override val logsManager: LogsManager,
    override val router: Router,
    override val copyToClipboardHandler: CopyToClipboardHandler,
    override val bannersDao: BannersDao,
    override val analyticsEventTracker: AnalyticsEventTracker,
    glideApi: Provider<GlideApi>,
    private val sosApi: Provider<SosApi>,
) : BannersCarouselDependencies {

    /**
     * glideApi.get() runs during construction, so GlideApi must be obtainable when this object is
     * built; only its imageLoader is kept.
     */
    override val imageLoader: ImageLoader = glideApi.get().imageLoader

    /**
     * Each read of this getter builds a new ExternalScreens object, so SosApi is not resolved
     * until a screen is requested.
     */
    override val externalScreens: BannersCarouselDependencies.ExternalScreens
        get() = object : BannersCarouselDependencies.ExternalScreens {
            // Resolved once per ExternalScreens object, when that object is created.
            override val sosPromotion: SupportAppScreen = sosApi.get().sosPresale
        }
}
