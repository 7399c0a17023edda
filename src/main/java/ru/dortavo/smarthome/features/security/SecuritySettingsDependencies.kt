/*
 * Lists everything the security settings feature takes from the host app: the Android context and
 * Retrofit client, logging, preferences, config and feature toggle, and repositories for devices,
 * locations, rooms, scripts and socket events. It also covers router, snackbar and analytics
 * tools, a coroutine scope and access to remote messages. SecuritySettingsComponentHolder passes
 * one instance of this interface to the generated Dagger component builder, so each property here
 * is something that component's graph can draw on.
 */
package ru.dortavo.smarthome.features.security

import android.content.Context

import kotlinx.coroutines.CoroutineScope

import retrofit2.Retrofit

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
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

interface SecuritySettingsDependencies {
    val context: Context

    val retrofit: Retrofit

    val logsManager: LogsManager

    val featuresPreferencesStore: FeaturesPreferencesStore

    val appConfig: AppConfig

    val devicesRepository: DevicesRepository

    val locationsRepository: LocationsRepository

    val roomsRepository: RoomsRepository

    val scriptsRepository: ScriptsRepository

    val socketEventRepository: SocketEventRepository

    val resources: ResourcesProvider

    val router: Router

    val snackbarEventsEmitter: SnackbarEventsEmitter

    val analyticsEventTracker: AnalyticsEventTracker

    val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper

    val featureToggle: FeatureToggle

    /**
     * Screens owned outside this feature come from the host through this object as AppScreen
     * values.
     */
    val externalScreens: ExternalScreens

    val appScope: CoroutineScope

    val getRemoteMessages: GetRemoteMessages

    /**
     * Only the home tab is offered; homeTab returns it as an AppScreen.
     */
    interface ExternalScreens {
        fun homeTab(): AppScreen
    }
}
