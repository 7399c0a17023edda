/*
 * Lists everything the devices feature takes from the host app: the Android context, DAOs, REST
 * and Retrofit access, repositories and use cases of other features (auth, camera, location,
 * notifications, push, rooms), permission helpers, snackbar and toast emitters, config, feature
 * toggles, logging and an IO dispatcher. An implementation is handed to
 * DevicesComponentHolder.create, which passes it to the Dagger builder. The nested ExternalScreens
 * lets the feature open screens it does not declare, since every member returns a
 * SupportAppScreen.
 */
package ru.dortavo.smarthome.features.devices

import android.content.Context

import java.io.InputStream

import kotlinx.coroutines.CoroutineDispatcher

import retrofit2.Retrofit

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest
import ru.dortavo.smarthome.core.database.device.DeviceCategoryDao
import ru.dortavo.smarthome.core.database.device.DeviceDao
import ru.dortavo.smarthome.core.database.firmware.FirmwareDao
import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao
import ru.dortavo.smarthome.core.domain.repository.ConnectRepository
import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.ImagePrefetcher
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.permission.PermissionChecker
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.core.ui.toast.ToastEventsEmitter
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase
import ru.dortavo.smarthome.features.notifications.domain.NotificationsRepository
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder
import ru.dortavo.smarthome.features.push.domain.PushRepository
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface DevicesDependencies {

    val context: Context

    /**
     * Navigation targets outside this feature. The feature only receives screen objects from here
     * and never refers to the classes behind them.
     */
    val externalScreens: ExternalScreens

    val router: Router

    val permissionRequester: PermissionRequester

    val permissionChecker: PermissionChecker

    val restExceptionHandler: RestExceptionHandler

    val networkStatusProvider: NetworkStatusProvider

    val deviceDao: DeviceDao

    val firmwareDao: FirmwareDao

    val partnersDao: EnabledPartnersDao

    val snackbarEventsEmitter: SnackbarEventsEmitter

    val authenticationRepository: AuthenticationRepository

    val appConfigRest: AppConfigRest

    val analyticsEventTracker: AnalyticsEventTracker

    val deviceNotificationsContentHolder: DeviceNotificationsContentHolder

    val deviceCategoryDao: DeviceCategoryDao

    val resources: ResourcesProvider

    val appConfig: AppConfig

    val cameraScreenManager: CameraScreenManager

    @IoDispatcher
    val ioDispatcher: CoroutineDispatcher

    /**
     * The type arguments are part of the binding. An ImagePrefetcher with other key or result
     * types does not satisfy this property.
     */
    val imagePrefetcher: ImagePrefetcher<String, InputStream>

    val roomsRepository: RoomsRepository

    val locationsRepository: LocationsRepository

    val retrofit: Retrofit

    val logsManager: LogsManager

    val featureToggle: FeatureToggle

    val archiveRepository: ArchiveRepository

    val camerasRepository: CamerasRepository

    val notificationsRepository: NotificationsRepository

    val socketEventRepository: SocketEventRepository

    val syncCurrentLocationUseCase: SyncCurrentLocationUseCase

    val connectRepository: ConnectRepository

    val suggestionsRepository: SuggestionsRepository

    val connectionInfoProvider: ConnectionInfoProvider

    val pushRepository: PushRepository

    val copyToClipboardHandler: CopyToClipboardHandler

    val imageLoader: ImageLoader

    val toastEventsEmitter: ToastEventsEmitter

    val getRemoteMessages: GetRemoteMessages

    val featuresPreferencesStore: FeaturesPreferencesStore

    val idTokenValidator: IdTokenValidator

    /**
     * Some members are properties (chooseLocation, notifications) and the rest are functions. Only
     * the functions can take per-call arguments such as ids, titles or flags.
     */
    interface ExternalScreens {

        fun addSecurityDeviceOnboardingFlow(addedDeviceCommonType: Int): SupportAppScreen

        val chooseLocation: SupportAppScreen

        fun helpScreen(): SupportAppScreen

        fun solutionsFragment(url: String): SupportAppScreen

        fun home(): SupportAppScreen

        fun devicesTab(): SupportAppScreen

        val notifications: SupportAppScreen

        /**
         * Kotlin does not allow overriding functions to declare default values, so every
         * implementation inherits this subtitle default. Callers may omit subtitle, but title,
         * selectedItemId and items must always be given.
         */
        fun selectModeFragment(
            title: String,
            subtitle: String = "",
            selectedItemId: Int,
            items: List<AnimatedVerticalSwitcherItem>
        ): SupportAppScreen

        /**
         * timeUntilOff is a String, so callers must format the remaining time themselves before
         * opening this screen.
         */
        fun removeTimer(title: String, timeUntilOff: String): SupportAppScreen

        fun newEntity(): SupportAppScreen

        /**
         * createRoom, chooseDeviceName and chooseDoorOpenerName each take a needResult flag. The
         * caller chooses it on every call; it is not fixed by the implementation.
         */
        fun createRoom(locationId: String, needResult: Boolean): SupportAppScreen

        fun createLocation(): SupportAppScreen

        fun cameraFlow(type: CameraType): SupportAppScreen

        fun mainScreen(): SupportAppScreen

        /**
         * This returns a SupportAppScreen, while DevicesApi.currentLocationDevicesScreen is an
         * AppScreen property. The two are declared separately and are not interchangeable by type.
         */
        fun currentLocationDevicesScreen(): SupportAppScreen

        fun chooseDeviceName(
            deviceType: Int,
            deviceId: String,
            locationId: String,
            needResult: Boolean
        ): SupportAppScreen

        /**
         * Door openers are identified here by a single externalId. Other devices use the
         * deviceType, deviceId and locationId triple.
         */
        fun chooseDoorOpenerName(externalId: String, needResult: Boolean): SupportAppScreen

        /**
         * Takes the same deviceType, deviceId and locationId as DevicesApi.deviceRooms, but no
         * room or flow.
         */
        fun chooseDeviceRoom(deviceType: Int, deviceId: String, locationId: String): SupportAppScreen

        /**
         * The edit variants take a whole DeviceWithRelations, while the choose variants above take
         * only ids. Callers must therefore hold a loaded device before opening an edit screen.
         */
        fun editDoorOpenerName(device: DeviceWithRelations): SupportAppScreen

        fun editDeviceName(device: DeviceWithRelations): SupportAppScreen
    }
}
