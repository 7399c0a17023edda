/*
 * Supplies the scripts feature with what ScriptsDependencies declares, mostly as
 * constructor-injected values passed straight through. The repositories owned by the devices,
 * location and auth features, and the device-category screen, are read lazily through Provider
 * getters, so each read resolves that feature's API again. The push API is the exception: its
 * notification handler is taken once, while this object is constructed.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Provider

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
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.devices.DevicesApi
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.location.LocationApi
import ru.dortavo.smarthome.features.location.domain.AddressRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.push.PushApi
import ru.dortavo.smarthome.features.push.outer.NotificationHandler
import ru.dortavo.smarthome.features.scripts.ScriptsDependencies
import ru.terrakok.cicerone.android.support.SupportAppScreen

class ScriptsDependenciesImpl @Inject constructor(
    override val retrofit: Retrofit,
    override val router: Router,
    private val locationApi: Provider<LocationApi>,
    private val authApi: Provider<AuthApi>,
    private val devicesApi: Provider<DevicesApi>,
    override val socketEventRepository: SocketEventRepository,
    override val resourcesProvider: ResourcesProvider,
    override val geoPermissionUseCase: GeoPermissionUseCase,
    override val context: Context,
    override val snackbarEmitter: SnackbarEventsEmitter,
    override val featuresPreferencesStore: FeaturesPreferencesStore,
    pushApiProvider: Provider<PushApi>,
    override val gson: Gson,
    override val featureToggle: FeatureToggle,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    override val logsManager: LogsManager,
) : ScriptsDependencies {

    override val externalScreens: ScriptsDependencies.ExternalScreens =
        object : ScriptsDependencies.ExternalScreens {
            override val chooseDeviceCategoryScreen: SupportAppScreen
                get() = devicesApi.get().chooseDeviceCategoryScreen
        }

    /**
     * Exposes the injected dispatcher through the method the interface requires, returning the
     * same instance on every call.
     */
    override fun ioDispatcher(): CoroutineDispatcher {
        return ioDispatcher
    }

    /**
     * Each of these getters calls get() on its provider on every read. Nothing is cached here, and
     * a feature API is first needed only when one of its repositories is read.
     */
    override val devicesRepository: DevicesRepository
        get() = devicesApi.get().devicesRepository

    override val locationsRepository: LocationsRepository
        get() = locationApi.get().locationsRepository

    override val addressRepository: AddressRepository
        get() = locationApi.get().addressRepository

    override val authRepository: AuthenticationRepository
        get() = authApi.get().authenticationRepository

    /**
     * Unlike the getters above, this initializer runs during construction, so creating this object
     * resolves the push API at once. The handler is then stored and returned unchanged, and
     * pushApiProvider is used nowhere else.
     */
    override val notificationHandler: NotificationHandler =
        pushApiProvider.get().notificationHandler

}
