/*
 * Lists what the scripts feature needs from the host app, handed to DaggerScriptsComponent through
 * its builder. It covers Android context, Retrofit and Gson, routing, logging, preferences, socket
 * events, devices, locations and addresses, geo permission, notifications, authentication and an
 * IO dispatcher.
 */
package ru.dortavo.smarthome.features.scripts

import android.content.Context

import com.google.gson.Gson

import kotlinx.coroutines.CoroutineDispatcher

import retrofit2.Retrofit

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.permission.GeoPermissionUseCase
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.location.domain.AddressRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.push.outer.NotificationHandler
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface ScriptsDependencies {
    val context: Context
    val snackbarEmitter: SnackbarEventsEmitter
    val logsManager: LogsManager
    val retrofit: Retrofit
    val resourcesProvider: ResourcesProvider
    val router: Router
    val gson: Gson
    val externalScreens: ExternalScreens
    val featureToggle: FeatureToggle
    val socketEventRepository: SocketEventRepository
    val devicesRepository: DevicesRepository
    val featuresPreferencesStore: FeaturesPreferencesStore
    val addressRepository: AddressRepository
    val geoPermissionUseCase: GeoPermissionUseCase
    val locationsRepository: LocationsRepository
    val notificationHandler: NotificationHandler
    val authRepository: AuthenticationRepository

    @IoDispatcher
    fun ioDispatcher(): CoroutineDispatcher

    /**
     * Screens the host supplies for navigation instead of this feature building them.
     */
    interface ExternalScreens {
        val chooseDeviceCategoryScreen: SupportAppScreen
    }
}
