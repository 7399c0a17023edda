/*
 * Supplies the notifications feature with its dependencies and forwards most injected objects
 * unchanged. Three values are fixed at construction: an image loader from GlideApi, the camera
 * screen manager from CameraApi, and the IO coroutine dispatcher. Building this object therefore
 * also resolves both feature API providers.
 */
package ru.dortavo.smarthome.app.di.features

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import retrofit2.Retrofit

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.ui.glide.GlideApi
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.notifications.NotificationsDependencies

class NotificationsDependenciesImpl @Inject constructor(
    override val router: Router,
    override val resourcesProvider: ResourcesProvider,
    override val retrofit: Retrofit,
    override val locationsRepository: LocationsRepository,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val devicesRepository: DevicesRepository,
    override val logsManager: LogsManager,
    override val appConfig: AppConfig,
    override val featureToggle: FeatureToggle,
    override val networkStatusProvider: NetworkStatusProvider,
    cameraApi: Provider<CameraApi>,
    glideApi: Provider<GlideApi>,
) : NotificationsDependencies {
    /**
     * Provider.get() runs during construction, and this instance holds the loader for as long as
     * it exists.
     */
    override val imageLoader: ImageLoader = glideApi.get().imageLoader

    /**
     * This is not injected, so every instance reports Dispatchers.IO.
     */
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Like imageLoader, this is obtained once when the object is built, so CameraApi must be
     * resolvable at injection time.
     */
    override val cameraScreenManager: CameraScreenManager = cameraApi.get().getCameraScreenManager()
}
