/*
 * Implements the camera feature's dependency contract by handing it app-wide objects received
 * through injection, and by reaching other features only through their APIs. Most values pass
 * straight through as constructor properties. Use cases and handlers from other feature APIs are
 * read through Provider getters on each access, while integrationRepository and imageLoader are
 * fetched once during construction. The nested externalScreens object turns camera-side navigation
 * requests into screen objects built by the home, entity-name, devices, help, profile,
 * enablement-platform and solutions APIs, so the camera module needs no direct reference to those
 * features.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import com.google.gson.Gson

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import retrofit2.Retrofit

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.database.camera.AgreementDao
import ru.dortavo.smarthome.core.database.camera.CameraDao
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler
import ru.dortavo.smarthome.core.ui.glide.GlideApi
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder
import ru.dortavo.smarthome.core.utils.android.ImageSaver
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.devices.DevicesApi
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.WifiRepository
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase
import ru.dortavo.smarthome.features.enablementplatform.domain.TryCameraSubscriptionType
import ru.dortavo.smarthome.features.entityname.EntityNameApi
import ru.dortavo.smarthome.features.help.HelpApi
import ru.dortavo.smarthome.features.home.HomeApi
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase
import ru.dortavo.smarthome.features.profile.ProfileApi
import ru.dortavo.smarthome.features.push.PushApi
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.dortavo.smarthome.features.solutions.SolutionsApi
import ru.dortavo.smarthome.features.sos.SosApi
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver
import ru.terrakok.cicerone.android.support.SupportAppScreen

class CameraDependenciesImpl @Inject constructor(
    override val context: Context,
    override val router: Router,
    override val gson: Gson,
    override val resources: ResourcesProvider,
    override val exceptionHandler: RestExceptionHandler,
    override val scope: CoroutineScope,
    override val snackbarEventsHolder: SnackbarEventsEmitter,
    override val toastEventsHolder: ToastEventsHolder,
    override val copyToClipboardHandler: CopyToClipboardHandler,
    override val permissionRequester: PermissionRequester,
    override val devicesRepository: DevicesRepository,
    override val wifiRepository: WifiRepository,
    override val authApi: AuthApi,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val authRepository: AuthenticationRepository,
    override val roomsRepository: RoomsRepository,
    override val locationsRepository: LocationsRepository,
    override val enablementPlatformRepository: EnablementPlatformRepository,
    override val appConfig: AppConfig,
    override val featureToggle: FeatureToggle,
    override val getRemoteMessages: GetRemoteMessages,
    private val homeApi: Provider<HomeApi>,
    private val entityNameApi: Provider<EntityNameApi>,
    private val devicesApi: Provider<DevicesApi>,
    private val helpApi: Provider<HelpApi>,
    private val pushApi: Provider<PushApi>,
    private val sosApi: Provider<SosApi>,
    private val profileApi: Provider<ProfileApi>,
    private val enablementPlatformApi: Provider<EnablementPlatformApi>,
    private val solutionsApi: Provider<SolutionsApi>,
    override val onboardingRepository: OnboardingRepository,
    glideApi: Provider<GlideApi>,
    override val logsManager: LogsManager,
    override val imageSaver: ImageSaver,
    override val networkStatusProvider: NetworkStatusProvider,
    override val retrofit: Retrofit,
    override val changeBaseUrlInterceptor: ChangeBaseUrlInterceptor,
    override val featuresPreferencesStore: FeaturesPreferencesStore,
    override val socketEventRepository: SocketEventRepository,
    @IoDispatcher override val idDispatcher: CoroutineDispatcher,
    override val cameraDao: CameraDao,
    override val agreementDao: AgreementDao,
    override val connectionInfoProvider: ConnectionInfoProvider,
    override val syncCurrentLocationUseCase: SyncCurrentLocationUseCase
) : CameraDependencies {
    // This property and the next two have custom getters, so every read calls sosApi.get() and
    // then asks the result for the value; this class caches nothing for them.
    override val getSosScreenUseCase: GetSosScreenUseCase
        get() = sosApi.get().getSosScreenUseCase
    override val sosStatusUseCase: SosStatusUseCase
        get() = sosApi.get().sosStatusUseCase
    override val sosScreenResolver: SosScreenResolver
        get() = sosApi.get().sosScreenResolver
    // Resolved through the enablement platform API on each read, in the same way as the SOS
    // members above.
    override val findPaidCameraTariffUseCase: FindPaidCameraTariffUseCase
        get() = enablementPlatformApi.get().findPaidCameraTariffUseCase
    // Unlike the getters around it, this is an initializer: devicesApi.get() runs while the object
    // is being constructed, and the repository obtained then is kept for the instance's lifetime.
    // Creating this class therefore needs the devices API to be obtainable at that moment.
    override val integrationRepository: IntegrationRepository = devicesApi.get().integrationRepository
    // The contract calls this teaserPushHandler, but the value read from the push API on each
    // access is its landedexPushHandler.
    override val teaserPushHandler: PushHandler
        get() = pushApi.get().landedexPushHandler

    // Each method except cameraPresent resolves the needed feature API at call time and returns
    // that API's screen. cameraPresent is built inside the camera feature itself. Callers do the
    // navigation; this object only builds screens.
    override val externalScreens = object : CameraDependencies.ExternalScreens {

        override fun home(): SupportAppScreen {
            // Returns whatever start screen the home API exposes.
            return homeApi.get().startScreen
        }

        // Arguments are forwarded by position, cameraId before deviceId, whereas
        // cameraCreateNameScreen below takes deviceId first. The two ids have different types
        // (Int? and String?), so mixing up the order fails to compile instead of passing the wrong
        // id.
        override fun cameraRenameScreen(
            cameraId: Int?,
            deviceId: String?,
            cameraType: CameraType,
            roomId: String?,
        ): SupportAppScreen {
            return entityNameApi.get().editCameraName(
                cameraId,
                deviceId,
                cameraType,
                roomId,
            )
        }

        // Forwards deviceId, cameraId and cameraType by position to createCameraName, in the same
        // order it receives them.
        override fun cameraCreateNameScreen(
            deviceId: String?,
            cameraId: Int?,
            cameraType: CameraType,
        ): SupportAppScreen {
            return entityNameApi.get().createCameraName(
                deviceId,
                cameraId,
                cameraType,
            )
        }

        // Builds the camera screen directly from args, with no call to another feature API.
        override fun cameraPresent(args: CameraScreens.CameraPresent.Args): CameraScreens.CameraPresent {
            return CameraScreens.CameraPresent(
                args = args,
            )
        }

        // needResult is always true here, whatever the caller wants.
        override fun newRoom(locationId: String): SupportAppScreen {
            return entityNameApi.get().createRoom(
                locationId = locationId,
                needResult = true,
            )
        }

        // Passes the device identity through by name. deviceType may be null and is forwarded as
        // is.
        override fun subscriptions(
            serialNumber: String,
            deviceId: String,
            deviceType: Int?
        ): SupportAppScreen {
            return enablementPlatformApi.get().subscriptionsScreen(
                serialNumber = serialNumber,
                deviceId = deviceId,
                deviceType = deviceType,
            )
        }

        // All six values go to deviceRooms by name and unchanged. roomId and roomName may be null,
        // while deviceType, deviceId and locationId are required.
        override fun rooms(
            deviceType: Int,
            deviceId: String,
            roomId: String?,
            roomName: String?,
            locationId: String,
            flow: DevicesScreens.Flow
        ): SupportAppScreen {
            return devicesApi.get().deviceRooms(
                deviceType = deviceType,
                deviceId = deviceId,
                roomId = roomId,
                roomName = roomName,
                locationId = locationId,
                flow = flow
            )
        }

        // Maps the boolean onto the subscription type: true gives Convergent and false gives
        // NonConvergent. The overload below takes the type directly, and both end in the same
        // tryCameraSubscriptionScreen call.
        override fun tryCameraSubscription(isConvergent: Boolean): SupportAppScreen {
            return enablementPlatformApi.get().tryCameraSubscriptionScreen(
                type = if (isConvergent) {
                    TryCameraSubscriptionType.Convergent
                } else {
                    TryCameraSubscriptionType.NonConvergent
                }
            )
        }

        override fun tryCameraSubscription(type: TryCameraSubscriptionType): SupportAppScreen {
            return enablementPlatformApi.get().tryCameraSubscriptionScreen(type = type)
        }

        // The SUPPORT_CHAT toggle is read on every call, so a changed toggle takes effect the next
        // time this screen is built.
        override fun helpScreen(): SupportAppScreen {
            return helpApi.get().modalHelpScreen(
                isSupportChat = featureToggle.isEnabled(
                    FeatureToggleType.SUPPORT_CHAT
                ),
            )
        }

        // offerId is passed unchanged to the enablement platform checkout screen.
        override fun checkoutScreen(offerId: String): SupportAppScreen {
            return enablementPlatformApi.get().checkoutScreen(offerId)
        }

        // scopeId is forwarded under the name subscriptionScopeId. A null deviceId is passed on as
        // null.
        override fun manageSubscriptions(
            scopeId: String,
            deviceId: String?
        ): SupportAppScreen {
            return profileApi.get().manageSubscriptions(
                subscriptionScopeId = scopeId,
                deviceId = deviceId,
            )
        }

        // Unlike the other methods, this returns AppScreen. It opens the solutions screen at a
        // fixed page address held as a literal in this method, so changing the page means editing
        // the string here.
        override fun terms(): AppScreen {
            return solutionsApi.get().solutions(
                url = "https://static.vendor.example/images/user_agreement_sh.html",
            )
        }
    }

    // Initialized once at construction from the Glide API, which must therefore be resolvable when
    // this class is created. Its type is inferred from the imageLoader property it reads.
    override val imageLoader = glideApi.get().imageLoader
}
