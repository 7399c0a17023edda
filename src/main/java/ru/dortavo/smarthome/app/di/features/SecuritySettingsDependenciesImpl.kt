/*
 * Supplies the security settings feature with what SecuritySettingsDependencies declares. Every
 * member, including the repositories of other features, arrives already resolved through the
 * constructor, with no Provider indirection. As a result, every one of these dependencies must be
 * obtainable when this object is created. The only logic of its own is the external screens
 * object, through which the feature reaches the home tab of the main flow, built here from
 * AppScreens.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import retrofit2.Retrofit

import ru.dortavo.smarthome.app.AppScreens
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.ui.navigation.bottom.NavigationBarItem
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.security.SecuritySettingsDependencies

class SecuritySettingsDependenciesImpl @Inject constructor(
    override val context: Context,
    override val appScope: CoroutineScope,
    override val getRemoteMessages: GetRemoteMessages,
    override val router: Router,
    override val resources: ResourcesProvider,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val locationsRepository: LocationsRepository,
    override val scriptsRepository: ScriptsRepository,
    override val socketEventRepository: SocketEventRepository,
    override val roomsRepository: RoomsRepository,
    override val devicesRepository: DevicesRepository,
    override val snackbarEventsEmitter: SnackbarEventsEmitter,
    override val retrofit: Retrofit,
    override val featuresPreferencesStore: FeaturesPreferencesStore,
    override val logsManager: LogsManager,
    override val featureToggle: FeatureToggle,
    override val appConfig: AppConfig,
    override val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper,
) : SecuritySettingsDependencies {

    /**
     * The object is created once with this class, but homeTab builds a new MainFlow screen holding
     * a new NavigationBarItem.Home on each call, so callers never share a screen instance.
     */
    override val externalScreens: SecuritySettingsDependencies.ExternalScreens =
        object : SecuritySettingsDependencies.ExternalScreens {
            override fun homeTab(): AppScreen = AppScreens.MainFlow(NavigationBarItem.Home())
        }
}
