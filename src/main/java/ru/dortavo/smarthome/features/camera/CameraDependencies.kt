/*
 * Declares everything the camera feature needs from the rest of the app. This includes a coroutine
 * scope and dispatcher, the Android context, networking objects, local DAOs, repositories and use
 * cases from other features, and UI helpers for toasts, snackbars, permissions and the clipboard.
 * CameraComponentHolder passes an implementation to DaggerCameraComponent, so every binding listed
 * here must be supplied before the camera graph can be built. The nested ExternalScreens interface
 * lets camera code open screens owned by other features through SupportAppScreen factories,
 * without building those screens itself.
 */
package ru.dortavo.smarthome.features.camera

import android.content.Context

import com.google.gson.Gson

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
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.ui.clipboard.CopyToClipboardHandler
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsEmitter
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder
import ru.dortavo.smarthome.core.utils.android.ImageSaver
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.WifiRepository
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase
import ru.dortavo.smarthome.features.enablementplatform.domain.TryCameraSubscriptionType
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase
import ru.dortavo.smarthome.features.push.data.gf.handler.PushHandler
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Each member is a read-only property, so an implementation only exposes ready-made instances and
 * the camera graph consumes them.
 */
interface CameraDependencies {
    val scope: CoroutineScope
    val idDispatcher: CoroutineDispatcher
    val context: Context
    val router: Router
    val featureToggle: FeatureToggle
    /**
     * The shared Retrofit instance is passed in rather than created, so camera services are built
     * on the app's existing client configuration.
     */
    val retrofit: Retrofit
    val resources: ResourcesProvider
    val appConfig: AppConfig
    val imageLoader: ImageLoader
    val logsManager: LogsManager
    val gson: Gson
    /**
     * Supplied together with the network status and connection info providers, so camera code uses
     * the app's shared error handling and connectivity checks.
     */
    val exceptionHandler: RestExceptionHandler
    val analyticsEventTracker: AnalyticsEventTracker
    val connectionInfoProvider: ConnectionInfoProvider
    val networkStatusProvider: NetworkStatusProvider
    val socketEventRepository: SocketEventRepository
    val authApi: AuthApi
    val devicesRepository: DevicesRepository
    val wifiRepository: WifiRepository
    val locationsRepository: LocationsRepository
    val roomsRepository: RoomsRepository
    val enablementPlatformRepository: EnablementPlatformRepository
    val onboardingRepository: OnboardingRepository
    val imageSaver: ImageSaver
    /**
     * The toast holder and snackbar emitter are shared app-level channels, so messages raised by
     * camera screens go to the same place as those from other features.
     */
    val toastEventsHolder: ToastEventsHolder
    val snackbarEventsHolder: SnackbarEventsEmitter
    val permissionRequester: PermissionRequester
    /**
     * The SOS status use case, screen resolver and screen use case come from the SOS feature and
     * are passed through unchanged.
     */
    val sosStatusUseCase: SosStatusUseCase
    val sosScreenResolver: SosScreenResolver
    val getSosScreenUseCase: GetSosScreenUseCase
    val changeBaseUrlInterceptor: ChangeBaseUrlInterceptor
    val integrationRepository: IntegrationRepository
    val featuresPreferencesStore: FeaturesPreferencesStore
    val externalScreens: ExternalScreens

    /**
     * This second group adds authentication, the camera and agreement DAOs, location sync,
     * paid-tariff lookup, remote messages, a push handler and the clipboard handler.
     */
    val authRepository: AuthenticationRepository
    val cameraDao: CameraDao
    val agreementDao: AgreementDao
    val syncCurrentLocationUseCase: SyncCurrentLocationUseCase
    val findPaidCameraTariffUseCase: FindPaidCameraTariffUseCase
    val getRemoteMessages: GetRemoteMessages
    val teaserPushHandler: PushHandler
    val copyToClipboardHandler: CopyToClipboardHandler

    /**
     * Each method returns a SupportAppScreen for a destination outside the camera feature; the
     * host implementation decides which screen is built.
     */
    interface ExternalScreens {
        /**
         * Nullable camera and device ids let the same rename screen be opened for a camera known
         * by either id.
         */
        fun cameraRenameScreen(cameraId: Int?, deviceId: String?, cameraType: CameraType, roomId: String?): SupportAppScreen
        fun cameraCreateNameScreen(deviceId: String?, cameraId: Int?, cameraType: CameraType): SupportAppScreen
        fun cameraPresent(args: CameraScreens.CameraPresent.Args): SupportAppScreen
        fun home(): SupportAppScreen
        /**
         * deviceType is a raw Int here, while the flow value comes from DevicesScreens.
         */
        fun rooms(deviceType: Int, deviceId: String, roomId: String?, roomName: String?, locationId: String, flow: DevicesScreens.Flow): SupportAppScreen
        /**
         * Overloaded with the TryCameraSubscriptionType version below; callers choose one by
         * passing a Boolean or a type value.
         */
        fun tryCameraSubscription(isConvergent: Boolean): SupportAppScreen
        fun tryCameraSubscription(type: TryCameraSubscriptionType): SupportAppScreen
        fun newRoom(locationId: String): SupportAppScreen
        /**
         * deviceId is optional, while scopeId is always required.
         */
        fun manageSubscriptions(scopeId: String, deviceId: String?): SupportAppScreen
        fun checkoutScreen(offerId: String): SupportAppScreen
        /**
         * deviceType is nullable here, unlike in rooms.
         */
        fun subscriptions(serialNumber: String, deviceId: String, deviceType: Int?): SupportAppScreen
        fun terms(): SupportAppScreen
        fun helpScreen(): SupportAppScreen
    }
}
