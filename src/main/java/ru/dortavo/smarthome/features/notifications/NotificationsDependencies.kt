/*
 * Lists what the notifications feature needs from the host application: logging, configuration,
 * networking, coroutine dispatching, resources, analytics, image loading, navigation, and the
 * location, device and camera domain objects. `NotificationsComponentHolder.create` hands an
 * implementation of this interface to the Dagger builder.
 */
package ru.dortavo.smarthome.features.notifications

import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository

/**
 * Each property must be supplied by the host implementation, so adding one here makes every
 * implementer provide it.
 */
interface NotificationsDependencies {
    val logsManager: LogsManager
    val locationsRepository: LocationsRepository
    val router: Router
    val retrofit: Retrofit
    val appConfig: AppConfig
    val featureToggle: FeatureToggle
    val ioDispatcher: CoroutineDispatcher
    val resourcesProvider: ResourcesProvider
    val networkStatusProvider: NetworkStatusProvider
    val analyticsEventTracker: AnalyticsEventTracker
    val devicesRepository: DevicesRepository
    val cameraScreenManager: CameraScreenManager
    val imageLoader: ImageLoader
}
