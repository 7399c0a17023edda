/*
 * Implements the devices feature's dependency contract: most constructor parameters are exposed
 * unchanged as overridden properties, and the remaining members are fetched from other feature
 * APIs. Most feature APIs arrive as javax.inject Providers, and get() is called inside property
 * getters and screen methods, so a feature API is requested only when the devices feature reads
 * that member or opens that screen. The externalScreens object turns navigation requests from the
 * devices feature into SupportAppScreen instances, either built locally from DevicesScreens and
 * AppScreens or obtained from another feature's API. The image prefetcher, image loader and ID
 * token validator are resolved once, when this object is constructed.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import java.io.InputStream

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher

import retrofit2.Retrofit

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.app.AppScreens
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
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler
import ru.dortavo.smarthome.core.ui.glide.GlideApi
import ru.dortavo.smarthome.core.ui.glide.preload.prefetch.ImagePrefetcher
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.kit.animatedverticalswitcher.AnimatedVerticalSwitcherItem
import ru.dortavo.smarthome.core.ui.navigation.bottom.NavigationBarItem
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.permission.PermissionChecker
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.core.ui.toast.ToastEventsEmitter
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.camera.domain.ArchiveRepository
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.live.CameraScreenManager
import ru.dortavo.smarthome.features.devices.DevicesDependencies
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.entityname.EntityNameApi
import ru.dortavo.smarthome.features.help.HelpApi
import ru.dortavo.smarthome.features.home.HomeApi
import ru.dortavo.smarthome.features.location.LocationApi
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase
import ru.dortavo.smarthome.features.notifications.NotificationsApi
import ru.dortavo.smarthome.features.notifications.domain.NotificationsRepository
import ru.dortavo.smarthome.features.notifications.ui.DeviceNotificationsContentHolder
import ru.dortavo.smarthome.features.push.PushApi
import ru.dortavo.smarthome.features.push.domain.PushRepository
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.dortavo.smarthome.features.security.SecuritySettingsApi
import ru.dortavo.smarthome.features.solutions.SolutionsApi
import ru.terrakok.cicerone.android.support.SupportAppScreen

class DevicesDependenciesImpl @Inject constructor(
    override val context: Context,
    override val resources: ResourcesProvider,
    override val router: Router,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val retrofit: Retrofit,
    override val roomsRepository: RoomsRepository,
    override val permissionRequester: PermissionRequester,
    override val socketEventRepository: SocketEventRepository,
    override val snackbarEventsEmitter: SnackbarEventsEmitter,
    override val toastEventsEmitter: ToastEventsEmitter,
    override val copyToClipboardHandler: CopyToClipboardHandler,
    override val suggestionsRepository: SuggestionsRepository,
    override val restExceptionHandler: RestExceptionHandler,
    override val networkStatusProvider: NetworkStatusProvider,
    override val appConfig: AppConfig,
    override val featureToggle: FeatureToggle,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher,
    override val getRemoteMessages: GetRemoteMessages,
    override val permissionChecker: PermissionChecker,
    private val authApi: Provider<AuthApi>,
    private val homeApi: Provider<HomeApi>,
    private val cameraApi: Provider<CameraApi>,
    private val locationApi: Provider<LocationApi>,
    private val notificationsApi: Provider<NotificationsApi>,
    private val entityNameApi: Provider<EntityNameApi>,
    private val solutionsApi: Provider<SolutionsApi>,
    private val securitySettingsApi: Provider<SecuritySettingsApi>,
    private val helpApi: Provider<HelpApi>,
    private val pushApi: PushApi,
    glideApi: Provider<GlideApi>,
    override val logsManager: LogsManager,
    override val featuresPreferencesStore: FeaturesPreferencesStore,
    override val deviceDao: DeviceDao,
    override val deviceCategoryDao: DeviceCategoryDao,
    override val partnersDao: EnabledPartnersDao,
    override val firmwareDao: FirmwareDao,
    override val connectRepository: ConnectRepository,
    override val connectionInfoProvider: ConnectionInfoProvider,
    override val appConfigRest: AppConfigRest
) : DevicesDependencies {

    // Each read calls notificationsApi.get() again and keeps nothing here, so whether two reads
    // return the same repository depends on how the notifications API binding is scoped.
    override val notificationsRepository: NotificationsRepository
        get() = notificationsApi.get().notificationsRepository

    // The contract name deviceNotificationsContentHolder maps onto the notifications API's
    // notificationsContentHolder property.
    override val deviceNotificationsContentHolder: DeviceNotificationsContentHolder
        get() = notificationsApi.get().notificationsContentHolder


    override val camerasRepository: CamerasRepository
        get() = cameraApi.get().camerasRepository

    // The archive repository comes from a method call on the camera API rather than a property,
    // and that call runs on every read.
    override val archiveRepository: ArchiveRepository
        get() = cameraApi.get().getArchiveRepository()
    // Both location members resolve the location API on every read, so the repository and the use
    // case come from whatever instance the provider returns at that moment.
    override val locationsRepository: LocationsRepository
        get() = locationApi.get().locationsRepository
    override val syncCurrentLocationUseCase: SyncCurrentLocationUseCase
        get() = locationApi.get().syncCurrentLocationUseCase

    // The repository is fetched lazily on each read, unlike idTokenValidator at the bottom of the
    // class, which reads the same auth API only once at construction.
    override val authenticationRepository: AuthenticationRepository
        get() = authApi.get().authenticationRepository

    // pushApi is injected directly instead of through a Provider, so it already exists when this
    // class is built and only the pushRepository property read repeats.
    override val pushRepository: PushRepository
        get() = pushApi.pushRepository

    // Like archiveRepository, the screen manager comes from a camera API method that is called on
    // every read.
    override val cameraScreenManager: CameraScreenManager
        get() = cameraApi.get().getCameraScreenManager()

    // The anonymous object is created once with this instance and captures its providers and
    // featureToggle, so each screen method resolves its feature API only when it is called.
    override val externalScreens: DevicesDependencies.ExternalScreens =
        object : DevicesDependencies.ExternalScreens {
            // Declared with a getter, so every read calls notifications() and yields a screen from
            // that call instead of a stored one.
            override val notifications: SupportAppScreen
                get() = notificationsApi.get().notifications()

            override val chooseLocation: SupportAppScreen
                get() = locationApi.get().chooseLocation

            override fun home(): SupportAppScreen = homeApi.get().startScreen

            // Built locally with no feature API involved; it opens the main flow with the Devices
            // tab selected, while mainScreen below relies on MainFlow's default argument.
            override fun devicesTab(): SupportAppScreen = AppScreens.MainFlow(NavigationBarItem.Devices)

            override fun newEntity(): SupportAppScreen = homeApi.get().newEntityDialog

            // Battery cameras get their own add flow: for a type where CameraType.isBatteryCamera
            // returns true, cameraBatteryAddFlow(type) is used, and any other type goes to
            // cameraAddFlow(type).
            override fun cameraFlow(
                type: CameraType
            ): SupportAppScreen =
                if (CameraType.isBatteryCamera(type)) {
                    cameraApi.get().cameraBatteryAddFlow(type)
                } else {
                    cameraApi.get().cameraAddFlow(type)
                }

            // A devices-feature screen returned directly, with no cross-feature lookup.
            override fun currentLocationDevicesScreen(): SupportAppScreen =
                DevicesScreens.CurrentLocationDevice

            override fun mainScreen(): AppScreens.MainFlow = AppScreens.MainFlow()

            // locationId and needResult are forwarded unchanged to the entity-name feature.
            override fun createRoom(
                locationId: String,
                needResult: Boolean
            ): SupportAppScreen = entityNameApi.get()
                .createRoom(locationId, needResult)

            // A device with no locationId is passed on with an empty location id rather than null.
            // The final argument is always true here, whatever the caller wants.
            override fun editDeviceName(
                device: DeviceWithRelations
            ): SupportAppScreen = entityNameApi.get()
                .editDeviceName(device.locationId.orEmpty(), device.type, device.id, true)

            // Precondition: the device must have a non-null externalId, because the !! throws
            // NullPointerException otherwise. The result flag is fixed to true.
            override fun editDoorOpenerName(device: DeviceWithRelations): SupportAppScreen {
                return entityNameApi.get()
                    .editDoorOpenerName(device.externalId!!, true)
            }

            // Maps the contract's chooseDoorOpenerName onto the entity-name API's
            // createDoorOpenerName, forwarding both arguments.
            override fun chooseDoorOpenerName(externalId: String, needResult: Boolean): SupportAppScreen {
                return entityNameApi.get().createDoorOpenerName(externalId, needResult)
            }

            // Named arguments are used because the target's parameter order differs from this
            // method's, so each value reaches the right parameter even though the order changes.
            override fun chooseDeviceName(
                deviceType: Int,
                deviceId: String,
                locationId: String,
                needResult: Boolean
            ): SupportAppScreen = entityNameApi.get()
                .createDeviceName(
                    locationId = locationId,
                    deviceType = deviceType,
                    deviceId = deviceId,
                    needResult = needResult
                )

            // Always opens the device-rooms screen in the ZIGBEE_CONNECT flow, whatever context
            // the caller is in.
            override fun chooseDeviceRoom(
                deviceType: Int,
                deviceId: String,
                locationId: String,
            ): DevicesScreens.DeviceRooms = DevicesScreens.DeviceRooms(
                args = DevicesScreens.DeviceRooms.Args(
                    deviceType = deviceType,
                    deviceId = deviceId,
                    locationId = locationId,
                    flow = DevicesScreens.Flow.ZIGBEE_CONNECT,
                )
            )

            // The url is passed unchanged to the solutions feature's screen factory.
            override fun solutionsFragment(url: String): SupportAppScreen = solutionsApi
                .get()
                .solutions(url)

            // The added device's common type is forwarded so the security feature can choose its
            // onboarding flow.
            override fun addSecurityDeviceOnboardingFlow(
                addedDeviceCommonType: Int
            ): SupportAppScreen = securitySettingsApi
                .get()
                .addSecurityDeviceOnboardingFlow(addedDeviceCommonType)

            // The SUPPORT_CHAT toggle is read on each call, so a toggle change affects the next
            // help screen created without rebuilding this object.
            override fun helpScreen(): SupportAppScreen {
                return helpApi.get().modalHelpScreen(
                    isSupportChat = featureToggle.isEnabled(FeatureToggleType.SUPPORT_CHAT)
                )
            }

            // Always asks for the location-creation screen with true as its only argument.
            override fun createLocation(): SupportAppScreen {
                return entityNameApi.get().createLocation(true)
            }

            override fun selectModeFragment(
                title: String,
                subtitle: String,
                selectedItemId: Int,
                items: List<AnimatedVerticalSwitcherItem>,
            ): SupportAppScreen {
                // Builds the mode-selection screen locally from the caller's title, subtitle,
                // selected id and items, without changing them.
                return DevicesScreens.SelectMode(
                    title = title,
                    subtitle = subtitle,
                    selectedItemId = selectedItemId,
                    items = items
                )
            }

            // The caller's title and timeUntilOff are passed through unchanged.
            override fun removeTimer(title: String, timeUntilOff: String): SupportAppScreen {
                return DevicesScreens.RemoveTimer(
                    title = title,
                    timeUntilOff = timeUntilOff
                )
            }
        }

    // Runs during construction and calls glideApi.get(), so the Glide API is requested as soon as
    // this class is instantiated; the imageLoader initializer below calls get() a second time.
    override val imagePrefetcher: ImagePrefetcher<String, InputStream> = glideApi.get().imagePrefetcher

    override val imageLoader: ImageLoader = glideApi.get().imageLoader

    // Unlike the lazy auth getter above, this reads authApi.get() once at construction and keeps
    // that validator for the object's lifetime.
    override val idTokenValidator: IdTokenValidator = authApi.get().idTokenValidator
}
