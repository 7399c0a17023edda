/*
 * Runs the app-level screen logic: it follows login and location state, turns pushes, intents and
 * deep links into router navigation, and exposes a few app-wide states. In init, one combined flow
 * of access token, session token and current location id drives the web socket connection. When
 * the login flag flips, the same flow creates or drops the security-events delegate, sets the
 * analytics user id, schedules push-token work and may start the camera SDK. Push bundles from
 * obtainArguments and handleNewIntentPush pass through pushRepository into handlePushAction, which
 * dispatches to camera, SOS, update and agreement screens. SOS paths switch the current location
 * first and navigate only after that switch succeeds. Network status, snackbar and toast events
 * are delegated to the injected holders.
 */
package ru.dortavo.smarthome.app

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.landedex.sossdk.server.SosSdkSettings
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.support_chat.publicapi.ChatDeeplinkHandler
import ru.dortavo.smarthome.BackendLandedexHost
import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.app.domain.usecase.HandleUnprocessableEntityErrors
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.socket.HandleSocketEvents
import ru.dortavo.smarthome.core.socket.data.WebSocketManager
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.navigation.bottom.NavigationBarItem
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarEventsHolder
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder
import ru.dortavo.smarthome.core.utils.configureLeakCanary
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.SsoSignErrors
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.devices.domain.DeviceWithRelations
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository
import ru.dortavo.smarthome.features.devices.domain.usecase.DeviceFirmwareUpdateListenerUseCase
import ru.dortavo.smarthome.features.devices.domain.usecase.TrackIncomingCallsSocketEventUseCase
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.ExternalDeviceScreens
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi
import ru.dortavo.smarthome.features.help.HelpApi
import ru.dortavo.smarthome.features.help.screen.support.SupportChatFlow
import ru.dortavo.smarthome.features.location.domain.ChangeCurrentLocationUseCase
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.profile.ui.screens.ProfileScreens
import ru.dortavo.smarthome.features.push.data.CameraBatteryPushData
import ru.dortavo.smarthome.features.push.data.DeviceNotificationType
import ru.dortavo.smarthome.features.push.data.PushAction
import ru.dortavo.smarthome.features.push.data.PushAction.SosWidgetAction
import ru.dortavo.smarthome.features.push.data.SecurityPushData
import ru.dortavo.smarthome.features.push.data.SosPushData
import ru.dortavo.smarthome.features.push.data.toSosStatus
import ru.dortavo.smarthome.features.push.domain.PushRepository
import ru.dortavo.smarthome.features.push.domain.SendPushTokensWorker
import ru.dortavo.smarthome.features.security.SecurityScreens
import ru.dortavo.smarthome.features.security.SecuritySettingsComponentHolder
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventsVmDelegate
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventsVmDelegateDiArgsImpl
import ru.dortavo.smarthome.features.sos.SosApi
import ru.dortavo.smarthome.features.sos.domain.SosSdkSettingsRepository
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus.Companion.toSosStatus
import ru.dortavo.smarthome.features.sos.ui.SosLauncherAction
import ru.dortavo.smarthome.features.sos.ui.SosPaymentState
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdater
import ru.dortavo.smarthome.features.update.UpdateAppApi
import timber.log.Timber

/**
 * Dependencies wrapped in Provider are resolved with get() at each use, so those feature APIs are
 * looked up when a method runs, not when the ViewModel is built. The three `by` clauses forward
 * the NetworkStatusProvider, SnackbarEventsHolder and ToastEventsHolder members to the injected
 * instances.
 */
@Suppress("TooManyFunctions", "LongParameterList", "TooGenericExceptionCaught")
class AppViewModel @Inject constructor(
    private val locationsRepository: LocationsRepository,
    socketEventRepository: SocketEventRepository,
    networkStatusProvider: NetworkStatusProvider,
    snackbarEventsHolder: SnackbarEventsHolder,
    toastEventsHolder: ToastEventsHolder,
    handleSocketEvents: HandleSocketEvents,
    trackIncomingCalls: TrackIncomingCallsSocketEventUseCase,
    private val exceptionHandler: RestExceptionHandler,
    private val identityTokenRepository: IdentityTokenRepository,
    private val pushRepository: PushRepository,
    private val devicesRepository: DevicesRepository,
    private val changeBaseUrlInterceptor: ChangeBaseUrlInterceptor,
    private val webSocketManager: WebSocketManager,
    private val authApi: Provider<AuthApi>,
    private val sosApi: Provider<SosApi>,
    val updateAppApi: Provider<UpdateAppApi>,
    private val helpApi: Provider<HelpApi>,
    private val cameraApi: Provider<CameraApi>,
    private val enablementPlatformApi: Provider<EnablementPlatformApi>,
    private val featureToggle: FeatureToggle,
    private val appConfig: AppConfig,
    private val developmentConfigChanger: DevelopmentConfigChanger,
    private val handleUnprocessableEntityErrors: HandleUnprocessableEntityErrors,
    val deviceFirmwareUpdateListenerUseCase: DeviceFirmwareUpdateListenerUseCase,
    private val changeCurrentLocationUseCase: ChangeCurrentLocationUseCase,
    private val analyticsEventTracker: AnalyticsEventTracker,
    val resourcesProvider: ResourcesProvider,
    private val doorOpenerCallRepository: DoorOpenerCallRepository,
    private val sosSdkSettingsRepository: SosSdkSettingsRepository,
    private val featuresPreferencesStore: FeaturesPreferencesStore
) : BaseViewModel(),
    NetworkStatusProvider by networkStatusProvider,
    SnackbarEventsHolder by snackbarEventsHolder,
    ToastEventsHolder by toastEventsHolder {

    // Set to true only by an autotest deep link in checkDynamicLinks and never reset.
    // checkAppVersionAndAgreement passes it to the agreement screen, so the link has to be handled
    // before that check for the flag to count.
    private var isAutotestLaunch: Boolean = false
    // Mirrors the current delegate's state through eventsStateJob. Logout cancels the job but does
    // not reset this value, so the last state stays visible.
    internal val _eventsState = MutableStateFlow(SecurityEventsVmDelegate.State())
    // A new job is assigned on each login and cancelled on logout. It is null until the first
    // login.
    private var eventsStateJob: Job? = null
    // Non-null only between a login and the following logout. onEventsAction does nothing while it
    // is null.
    var securityEventsVmDelegate: SecurityEventsVmDelegate? = null

    // Keys are device ids. handleCameraFinishUpdateEvent removes an entry when that device appears
    // in a devices emission. The concurrent map allows entries to be added and removed from
    // different coroutines without extra locking.
    val updatingFirmwareDevicesJobMap: ConcurrentHashMap<String, Job> by lazy { ConcurrentHashMap() }
    // Stays null until the first SOS subscriptions and locations combination is computed.
    // updateSosWidgetInfo filters that initial null out.
    val _updateSosWidgetInfo = MutableStateFlow<Map<SosStatus, Location>?>(null)

    // Each socket message is exposed as its toString() text. Nothing else about the message is
    // kept.
    val messages: Flow<String> = socketEventRepository.messages.map { message -> message.toString() }

    // Read-only view, so only this class and the mirroring job can write the state.
    val eventsState: StateFlow<SecurityEventsVmDelegate.State> get() = _eventsState.asStateFlow()

    // Collectors receive nothing until the first map is computed. After that, an empty map is
    // still emitted when no subscription matches a location.
    val updateSosWidgetInfo: Flow<Map<SosStatus, Location>> get() = _updateSosWidgetInfo.filterNotNull()

    // Lists values accepted in the autotest `screen` query parameter. navigateToAutotestScreen
    // reacts only to "main"; any other value still triggers fakeAuthorize but does not navigate.
    enum class AutoTestScreens(val value: String) {
        MAIN_HOME(
            value = "main"
        )
    }

    // Target SOS screen to open after an optional location switch. openSosScreen maps each entry
    // to exactly one screen, and a null target means the home flow only.
    enum class OpenSosScreen {
        PAYMENT_REQUIRED,
        PAYMENT_WAITING,
        PAYMENT_COMPLETED,
        ONBOARDING,
        CALL_FORCES,
        SUBSCRIPTIONS,
        ACTIVATE,
        PRESALE,
    }


    // Setup order: login observer, optional incoming-call tracking, socket event handling,
    // LeakCanary configuration, push-token work, then SOS widget tracking.
    init {

        // The repository is fetched once, and the flow below keeps using that instance.
        val authenticationRepository = authApi.get().authenticationRepository
        // Сокет подключается только при наличии обоих токенов и текущей локации
        combine(
            authenticationRepository.trackAccessToken(),
            authenticationRepository.trackSessionToken(),
            locationsRepository.trackCurrentLocationId(),
        ) { accessToken: String?, sessionToken: String?, locationId: String? ->
            if (!accessToken.isNullOrBlank() && !locationId.isNullOrBlank() && !sessionToken.isNullOrBlank()) {
                // connect runs on every combined emission where all three values are non-blank,
                // including a change of location id alone. For example, switching location from A
                // to B while both tokens are present calls connect again with B.
                webSocketManager.connect(accessToken, sessionToken, locationId)
            } else {
                // Any blank or null token or location id disconnects, even when the user is still
                // logged in.
                webSocketManager.disconnect()
            }
            // Only the session token decides the login flag. Because of the distinctUntilChanged
            // below, the emissions true, true, false run the login branch once and the logout
            // branch once, while connect and disconnect above still run for all three.
            !sessionToken.isNullOrBlank()
        }
            .distinctUntilChanged()
            .onEach { isLogin ->
                if (isLogin) {
                    // The analytics user id follows the login flag: it is set to the guid here and
                    // cleared to null on logout.
                    analyticsEventTracker.setUserId(authenticationRepository.guid)
                    // The DI args are injected from
                    // SecuritySettingsComponentHolder.screenComponent, so that component must be
                    // ready before the first login emission.
                    securityEventsVmDelegate = SecurityEventsVmDelegate(
                        coroutineContext,
                        SecurityEventsVmDelegateDiArgsImpl()
                            .apply { SecuritySettingsComponentHolder.screenComponent.inject(this) }
                    )
                    // Copies every delegate state into _eventsState until the logout branch
                    // cancels this job.
                    eventsStateJob = launch {
                        securityEventsVmDelegate?.state?.collect { _eventsState.value = it }
                    }
                    // Runs on each login as well as in init. The KEEP policy leaves already
                    // enqueued work with the same name untouched, so repeated calls do not restart
                    // the period.
                    schedulePeriodicSync()
                    // Runs on each login transition, and initZentarixSdk checks its own feature
                    // toggle.
                    initZentarixSdk()
                } else {
                    // The first emission runs this branch when the user is logged out, while
                    // eventsStateJob is still null.
                    analyticsEventTracker.setUserId(null)
                    securityEventsVmDelegate = null
                    eventsStateJob?.cancel()
                }
            }
            .launchIn(viewModelScope)

        // The DOOR_OPENER toggle is read once at construction, so turning it on later does not
        // start call tracking for this ViewModel.
        if (featureToggle.isEnabled(FeatureToggleType.DOOR_OPENER)) {
            trackIncomingCalls(viewModelScope)
        }
        // Socket event handling runs in its own coroutine, independent of the connection flow
        // above.
        launch { handleSocketEvents() }

        // LeakCanary follows the app configuration flag and is set each time this ViewModel is
        // created.
        configureLeakCanary(appConfig.isLeakCanaryEnabled)
        // Scheduled whether or not the user is logged in. The login branch schedules the same
        // unique work again.
        schedulePeriodicSync()
        // A failure in the subscriptions or locations flows is logged, and the widget info then
        // stops updating.
        launchSuspendCatching(
            onFailure = { Timber.e(it) }
        ) {
            // collectLatest writes each newly computed map to the widget state.
            trackSosSubscriptionsAndLocations()
                .collectLatest { _updateSosWidgetInfo.value = it }
        }

    }

    // Returns text only in debuggable builds, and only when SsoSignErrors reports a sign error;
    // otherwise it returns null.
    fun getSignErrorMessage(): String? {
        return if (appConfig.isDebuggable && SsoSignErrors.hasSignError(identityTokenRepository)) {
            SsoSignErrors.getSignError(resourcesProvider, identityTokenRepository)
        } else {
            null
        }
    }

    // Each call starts another pair of REST error collectors and also treats the arguments bundle
    // as a possible push payload.
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        handleRestErrors()
        handlePushBundle(arguments)
    }

    // The socket is opened from the init flow, so it is closed here when the ViewModel goes away.
    override fun onCleared() {
        super.onCleared()
        webSocketManager.disconnect()
    }

    /**
     * Проверка необходимости обновления приложения и принятия пользовательского соглашения.
     * При необходимости открывается соответствующий экран.
     */
    fun checkAppVersionAndAgreement() {
        // Does nothing unless the user is authorized and the NEW_USER_AGREEMENT toggle is on.
        if (isAuthorized() && featureToggle.isEnabled(FeatureToggleType.NEW_USER_AGREEMENT)) {
            launch {
                // A thrown update check counts as no update required, so the agreement check can
                // still run.
                val isAppUpdateVersionRequiredUseCase = runCatching {
                    updateAppApi.get().isAppUpdateVersionRequiredUseCase().invoke()
                }.getOrDefault(false)
                val isAgreementAccepted = featuresPreferencesStore.isAgreementAccepted()
                // A required update wins over an unaccepted agreement: if both hold, the update
                // screen opens. If neither holds, the coroutine returns without navigating.
                val flowStartScreen = when {
                    isAppUpdateVersionRequiredUseCase -> {
                        updateAppApi.get().updateAppScreen(
                            description = null,
                            url = "https://play.google.com/store/apps/details?id=ru.telvolin.smarthome"
                        )
                    }

                    !isAgreementAccepted -> {
                        // Forwards the autotest flag so the agreement screen can adapt to autotest
                        // launches.
                        updateAppApi.get().updateAgreementScreen(isAutotestLaunch)
                    }

                    else -> {
                        return@launch
                    }
                }
                // The chosen screen is pushed on top of the current stack instead of replacing it.
                router.navigateTo(flowStartScreen)
            }
        }
    }

    // Intents delivered to an already running activity take the same push path as the initial
    // arguments.
    fun handleNewIntentPush(intent: Intent) {
        handlePushBundle(intent.extras)
    }

    // On each devices emission, every device whose id is still in updatingFirmwareDevicesJobMap is
    // removed and reported with true. Since remove returns non-null only once per id, each
    // registered update is reported at most once. A failure shows the generic error and ends the
    // collection.
    fun handleCameraFinishUpdateEvent(onFinishUpdate: (Boolean, DeviceWithRelations) -> Unit) {
        launchSuspendCatching(
            onFailure = { showError(resourcesProvider) },
        ) {
            devicesRepository.trackAllDevices().collect { devices ->
                devices.forEach { device ->
                    if (updatingFirmwareDevicesJobMap.remove(device.id) != null) {
                        onFinishUpdate(true, device)
                    }
                }
            }
        }
    }

    private fun handlePushBundle(bundle: Bundle?) {
        launch {
            // runCatching also catches coroutine cancellation. The first onFailure rethrows it so
            // cancellation is not logged as an error. A null push action does nothing, and any
            // other failure is logged by the last onFailure.
            runCatching { pushRepository.handlePushBundle(bundle) }
                .onFailure { throwable -> if (throwable is CancellationException) throw throwable }
                .onSuccess { pushAction -> pushAction?.let { handlePushAction(it) } }
                .onFailure { throwable -> Timber.e(throwable) }
        }
    }

    // Resets the stack to the auth start screen.
    fun showStartScreen() {
        router.newRootScreen(authApi.get().startScreen)
        // If a door-opener push is pending, its incoming-call screen is pushed above the start
        // screen with the microphone off and an empty action.
        doorOpenerCallRepository.doorOpenerPushData?.let { pushData ->
            router.navigateTo(
                DoorOpenerScreens.IncomingCall(
                    DoorOpenerScreens.IncomingCallArguments(
                        deviceId = pushData.deviceId,
                        locationId = pushData.locationId,
                        isMicrophoneEnabled = false,
                        pushData = pushData,
                        action = ""
                    )
                )
            )
        }
    }

    // Activity results are forwarded to the router unchanged.
    fun onResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        router.setResult(requestCode, resultCode, data)
    }

    // Returns null and does nothing when no delegate exists, that is, while logged out.
    fun onEventsAction(action: SecurityEventsVmDelegate.Action) = securityEventsVmDelegate?.handleAction(action)

    fun checkDynamicLinks(uri: Uri) {
        // Links with the "navigate" scheme go to the deep-link handler below, which first checks
        // authorization.
        if (uri.scheme == "navigate") {
            handleAppsFlyerDeepLink(uri)
        }
        // Autotest links are honoured only when the config enables autotest deep links. Otherwise
        // only the chat handler at the end runs.
        if (uri.scheme == AUTOTEST_SCHEME && appConfig.isAutotestDeeplinkEnabled) {
            isAutotestLaunch = true
            // The `host` query parameter, if present, replaces the backend host.
            val host = uri.getQueryParameter(HOST_QUERY)
            host?.let {
                developmentConfigChanger.setBackendHost(BackendHost(it))
            }
            val screen = uri.getQueryParameter(SCREEN_QUERY)

            // The GF_HOST_QUERY parameter, if present, switches the SOS SDK to custom mode and
            // sets the dev config host.
            val landeDexHost = uri.getQueryParameter(GF_HOST_QUERY)
            landeDexHost?.let {
                sosSdkSettingsRepository.mode = SosSdkSettings.Mode.Custom(it)
                developmentConfigChanger.setBackendLandedexHost(BackendLandedexHost(it))
            }
            // Both host values may be null. needChangeLandedexUrl is true only when a `screen`
            // parameter exists; for example, autotest:?host=h&screen=main passes true, while
            // autotest:?host=h passes false.
            changeBaseUrlInterceptor.setNewBaseUrl(
                newBaseUrl = host,
                needChangeLandedexUrl = screen != null,
                gfNewBaseUrl = landeDexHost
            )
            // The socket reconnects on the IO dispatcher only when a backend host was given.
            // Reconnect failures are written to the debug log and are not rethrown.
            host?.let {
                launch(Dispatchers.IO) {
                    try {
                        webSocketManager.reconnect()
                    } catch (t: Throwable) {
                        Timber.d(t.stackTraceToString())
                    }
                }
            }
            // Autotest runs get a distinct log tag before any screen navigation.
            logsManager.setAutoTestTag()
            screen?.let {
                navigateToAutotestScreen(it)
            }
        }
        // Runs for every URI, whatever its scheme. When the handler accepts the link, the top
        // screen is replaced with the help screen, and SUPPORT_CHAT decides whether chat is
        // enabled there.
        ChatDeeplinkHandler.handleDeeplink(uri) {
            router.replaceIfTop(helpApi.get().mtsHelpScreen(featureToggle.isEnabled(FeatureToggleType.SUPPORT_CHAT)))
        }
    }

    // Each call goes through the provider to get the SOS API's widget updater.
    fun getSosWidgetUpdater(): SosWidgetUpdater = sosApi.get().sosWidgetUpdater

    // The id is passed to analytics unchanged, including null.
    fun setAppsFlyerId(appsFlyerId: String?) {
        analyticsEventTracker.setAppsflyerId(appsFlyerId)
    }

    // Reads the current authorization state on every call, never a cached value.
    private fun isAuthorized(): Boolean = authApi.get().authenticationRepository.isAuthorized()

    private fun handleAppsFlyerDeepLink(uri: Uri) {
        // Any link opened while unauthorized resets the stack to the start screen, and the link
        // itself is dropped.
        if (!isAuthorized()) {
            showStartScreen()
            return
        }
        val schemeSpecificPart = uri.schemeSpecificPart
        // Requires an exact match with EKF_NAVIGATION.
        if (schemeSpecificPart == EKF_NAVIGATION) {
            try {
                // Here schemeSpecificPart is "add_ekf_devices", so splitting on "_" gives [add,
                // ekf, devices], and FIRST_INDEX 1 yields "ekf". The catch only handles a split
                // with too few parts.
                val externalDeviceCode = uri.schemeSpecificPart.split(DELIMETER)[FIRST_INDEX]
                router.replaceIfTop(
                    ExternalDeviceScreens.AboutPartner(
                        ExternalDeviceScreens.AboutPartner.AboutPartnerArgs.DeepLinkArgs(externalDeviceCode)
                    )
                )
            } catch (e: IndexOutOfBoundsException) {
                Timber.e(e)
            }
            return
        }
        // The support-chat link opens the help screen directly in the chat flow, replacing the top
        // screen.
        if (schemeSpecificPart == CHAT_SUPPORT_NAVIGATION) {
            router.replaceIfTop(
                helpApi.get().mtsHelpScreen(
                    isSupportChat = featureToggle.isEnabled(FeatureToggleType.SUPPORT_CHAT),
                    supportChatFlow = SupportChatFlow.Chat
                )
            )
            return
        }
    }

    private fun navigateToAutotestScreen(screen: String) {
        // Fake authorization happens before the screen is matched, even for values that lead to no
        // navigation.
        authApi.get().authenticationRepository.fakeAuthorize()
        when (screen) {
            AutoTestScreens.MAIN_HOME.value -> {
                // Replaces the whole stack with the main flow on the Home tab.
                router.newRootChain(
                    AppScreens.MainFlow(NavigationBarItem.Home()),
                )
            }
        }
    }

    fun goToSecurityDashboard(intent: Intent) {
        // API 33 and above use the typed getParcelableExtra overload; older versions use the
        // deprecated untyped one.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("gcm_security_data", SecurityPushData::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<SecurityPushData>("gcm_security_data")
        }
        // Only the presence of the extra matters. Its contents are not read, and the dashboard
        // always opens with the alarm popup.
        data?.let {
            router.navigateTo(SecurityScreens.Dashboard(SecurityScreens.Dashboard.Args(openAlarmPopup = true)))
        }
    }

    fun handleIntent(intent: Intent) {
        launchSuspendCatching(
            onFailure = { showError(resourcesProvider) },
        ) {
            // Failures from the push repository show the generic error instead of crashing.
            pushRepository.handleIntent(intent)
        }
    }

    internal fun handlePushAction(pushAction: PushAction) {
        // Every push action needs an authorized user; otherwise the start screen opens and the
        // action is dropped.
        if (!isAuthorized()) {
            showStartScreen()
            return
        }
        when (pushAction) {
            is PushAction.LandedexCameraArchiveAction -> {
                // Opens the archive for the Landedex camera type, using the clip id, event date
                // and processing flag from the push.
                val pushData = pushAction.cameraArchivePushData
                openCameraArchiveScreen(
                    cameraId = pushData.cameraId,
                    cameraType = CameraType.MTS_LANDEDEX,
                    clipPublicId = pushData.clipPublicId,
                    eventDate = pushData.eventDate,
                    isClipProcessing = pushData.isClipProcessing
                )
            }

            is PushAction.LandedexCameraBatteryAction -> openCameraBatteryScreen(pushAction.cameraBatteryPushData)

            is PushAction.BackendCameraAction -> {
                // Branches are checked in order, and a notification type that matches none of them
                // does nothing.
                when {
                    // Human, motion or sound events open the archive once
                    // isTimePassedFromEvent(FIVE_MINUTES_MILLIS) returns true.
                    arrayOf(
                        DeviceNotificationType.CAMERA_HUMAN_DETECTED,
                        DeviceNotificationType.CAMERA_MOTION_DETECTED,
                        DeviceNotificationType.CAMERA_SOUND_DETECTED
                    ).contains(pushAction.devicePushData.notificationType) && pushAction.devicePushData.isTimePassedFromEvent(
                        FIVE_MINUTES_MILLIS
                    ) -> {
                        // With a known device type, the archive of the local camera is tried
                        // first; an unknown type goes straight to the backend AI archive.
                        if (pushAction.devicePushData.deviceType != null) {
                            launchSuspendCatching {
                                // A missing device id or a missing device gives null, and the code
                                // falls back to the backend AI archive.
                                val localCamera = getCamera(pushAction.devicePushData.deviceId)
                                if (localCamera != null) {
                                    val cameraScreenManager = cameraApi.get().getCameraScreenManager()
                                    cameraScreenManager.openArchive(localCamera, pushAction.devicePushData.eventTime)
                                } else {
                                    openMtsAiBackendArchive(pushAction.devicePushData.deviceId, pushAction.devicePushData.eventTime)
                                }
                            }
                        } else {
                            openMtsAiBackendArchive(pushAction.devicePushData.deviceId, pushAction.devicePushData.eventTime)
                        }
                    }

                    // Kotlin binds && tighter than ||, so this reads OFFLINE || (detection type &&
                    // time not yet passed). An offline camera always opens live, and a detection
                    // whose time check returns false also opens live.
                    pushAction.devicePushData.notificationType == DeviceNotificationType.CAMERA_OFFLINE || arrayOf(
                        DeviceNotificationType.CAMERA_HUMAN_DETECTED,
                        DeviceNotificationType.CAMERA_MOTION_DETECTED,
                        DeviceNotificationType.CAMERA_SOUND_DETECTED
                    ).contains(pushAction.devicePushData.notificationType) && !pushAction.devicePushData.isTimePassedFromEvent(
                        FIVE_MINUTES_MILLIS
                    ) -> {
                        // Without a device id, no live screen opens.
                        pushAction.devicePushData.deviceId?.let {
                            openLiveScreen(it, pushAction.devicePushData.deviceType)
                        }
                    }

                    arrayOf(
                        DeviceNotificationType.CAMERA_RECORD_OFF,
                        DeviceNotificationType.CAMERA_RECORD_ON
                    ).contains(pushAction.devicePushData.notificationType) -> {
                        // Record on and record off notifications only switch the current location,
                        // with no navigation.
                        pushAction.devicePushData.locationId?.let { changeCurrentLocation(it) }
                    }
                }
            }

            is PushAction.TrialEndNotificationAction -> {
                // A trial-end push opens the live view of that device's camera, if it can be
                // found.
                openCameraSubscriptionNotConnected(pushAction.deviceId)
            }

            is PushAction.SosAction -> handleSosAction(pushAction)
            is PushAction.SosWidgetTapAction -> handleSosAction(pushAction)
            is PushAction.PromotionSosAction -> {
                // Resets the stack to Home with the SOS presale screen on top.
                router.newRootChain(
                    AppScreens.MainFlow(NavigationBarItem.Home()),
                    sosApi.get().sosPresale
                )
            }

            is PushAction.NeedUpdateAppAction -> {
                // Update pushes are ignored unless NEW_USER_AGREEMENT is on.
                if (featureToggle.isEnabled(FeatureToggleType.NEW_USER_AGREEMENT)) {
                    val nextScreen = updateAppApi.get().updateAppScreen(
                        description = null,
                        url = "https://play.google.com/store/apps/details?id=ru.telvolin.smarthome"
                    )
                    // Back from the update screen returns to Home.
                    router.newRootChain(AppScreens.MainFlow(NavigationBarItem.Home()), nextScreen)
                }
            }
            is PushAction.ShowAgreementScreenAction -> {
                if (featureToggle.isEnabled(FeatureToggleType.NEW_USER_AGREEMENT)) {
                    // An accepted agreement only resets the stack to Home. Otherwise the agreement
                    // screen is placed above Home.
                    val isAgreementAccepted = featuresPreferencesStore.isAgreementAccepted()
                    if (isAgreementAccepted) {
                        router.newRootChain(AppScreens.MainFlow(NavigationBarItem.Home()))
                    } else {
                        router.newRootChain(
                            AppScreens.MainFlow(NavigationBarItem.Home()),
                            updateAppApi.get().updateAgreementScreen()
                        )
                    }
                }
            }
        }
    }

    private suspend fun getCamera(deviceId: String?): CameraWithSettings? {
        // A null id or a device the repository does not return gives null. Otherwise the device is
        // mapped to a local camera with SmartHomeCameraMappers.
        return deviceId?.let { devicesRepository.getDevice(it) }?.let { with(SmartHomeCameraMappers) { it.toLocalCamera() } }
    }

    private fun openCameraSubscriptionNotConnected(deviceId: String?) {
        launchSuspendCatching {
            // If the camera cannot be found, nothing opens and no error is shown.
            val deviceCamera = getCamera(deviceId) ?: return@launchSuspendCatching
            val cameraScreenManager = cameraApi.get().getCameraScreenManager()
            cameraScreenManager.openLive(deviceCamera)
        }
    }

    // Builds an archive screen of the backend AI type, where only the device id and the event time
    // identify the clip.
    private fun openMtsAiBackendArchive(deviceId: String?, eventTime: ZonedDateTime?) {
        openCameraArchiveScreen(
            cameraType = CameraType.MTS_BACKEND_AI,
            aiEventDate = eventTime,
            deviceId = deviceId
        )
    }

    // onSuccess runs only after the use case completes without throwing. Failures are only logged,
    // and the callback is skipped.
    private fun changeCurrentLocation(locationId: String, onSuccess: (() -> Unit)? = null) {
        launchSuspendCatching(
            onSuccess = { onSuccess?.invoke() },
            onFailure = { Timber.e(it) },
        ) {
            changeCurrentLocationUseCase(locationId)
        }
    }

    private fun handleSosAction(action: PushAction.SosAction) {
        // The push status is converted with the push-data toSosStatus. PROVIDING_OBJECT_HINT
        // neither switches location nor navigates, and statuses not listed here fall to else,
        // which opens Home.
        when (action.data.sosStatus.toSosStatus()) {
            SosPushData.SosStatus.SERVICE_TERMINATED,
            SosPushData.SosStatus.SERVICE_CONNECTED -> {
                openSosScreen(action.data.locationId, null)
            }

            SosPushData.SosStatus.DOCS_VERIFIED -> {
                openSosScreen(action.data.locationId, OpenSosScreen.PAYMENT_REQUIRED)
            }

            SosPushData.SosStatus.SERVICE_ACTIVATED -> {
                openSosScreen(action.data.locationId, OpenSosScreen.ONBOARDING)
            }

            SosPushData.SosStatus.COMPLETED -> {
                openSosScreen(action.data.locationId, OpenSosScreen.CALL_FORCES)
            }

            SosPushData.SosStatus.PROVIDING_OBJECT_HINT -> {
                // do nothing
            }

            SosPushData.SosStatus.FILL_OUT_THE_DOCUMENTS,
            SosPushData.SosStatus.SERVICE_NOT_AVAILABLE -> openSosScreen(action.data.locationId, OpenSosScreen.ACTIVATE)
            SosPushData.SosStatus.SERVICE_DEACTIVATED -> {
                openSosScreen(action.data.locationId, OpenSosScreen.SUBSCRIPTIONS)
            }

            else -> {
                openSosScreen(action.data.locationId, null)
            }
        }
    }


    // The when over SosWidgetAction has no else, so a new widget action must be mapped here.
    // OPEN_APP and CHANGE_LOCATION open Home only.
    private fun handleSosAction(action: PushAction.SosWidgetTapAction) {
        val openScreen = when (action.action) {
            SosWidgetAction.OPEN_APP -> null
            SosWidgetAction.CHANGE_LOCATION -> null
            SosWidgetAction.OPEN_CALL_FORCES -> OpenSosScreen.CALL_FORCES
            SosWidgetAction.PAYMENT_REQUIRED -> OpenSosScreen.PAYMENT_REQUIRED
            SosWidgetAction.PAYMENT_WAITING -> OpenSosScreen.PAYMENT_WAITING
            SosWidgetAction.PAYMENT_COMPLETED -> OpenSosScreen.PAYMENT_COMPLETED
            SosWidgetAction.SUBSCRIPTION -> OpenSosScreen.SUBSCRIPTIONS
            SosWidgetAction.ACTIVATE -> OpenSosScreen.ACTIVATE
            SosWidgetAction.PRESALE -> OpenSosScreen.PRESALE
        }
        openSosScreen(action.locationId, openScreen)
    }

    private fun openSosScreen(locationId: String?, sosScreen: OpenSosScreen?) {
        // When a location id is given, navigation waits for the location switch and does not
        // happen if the switch fails.
        if (locationId != null) {
            changeCurrentLocation(locationId) { openSosScreen(sosScreen) }
        } else {
            openSosScreen(sosScreen)
        }
    }

    private fun openSosScreen(sosScreen: OpenSosScreen?) {
        // Each target maps to one screen. SUBSCRIPTIONS uses the profile subscriptions screen
        // rather than an SOS API screen.
        val screen = when (sosScreen) {
            null -> null
            OpenSosScreen.PAYMENT_REQUIRED -> {
                sosApi.get().sosPaymentScreen(SosPaymentState.PAYMENT_REQUIRED)
            }

            OpenSosScreen.PAYMENT_WAITING -> {
                sosApi.get().sosPaymentScreen(SosPaymentState.PAYMENT_WAITING)
            }

            OpenSosScreen.PAYMENT_COMPLETED -> {
                sosApi.get().sosPaymentScreen(SosPaymentState.PAYMENT_COMPLETED)
            }

            OpenSosScreen.ONBOARDING -> {
                sosApi.get().sosOnboarding
            }

            OpenSosScreen.CALL_FORCES -> {
                sosApi.get().sosLauncher(SosLauncherAction.CALL_FORCES)
            }

            OpenSosScreen.ACTIVATE -> {
                sosApi.get().sosLauncher(SosLauncherAction.ACTIVATE)
            }

            OpenSosScreen.SUBSCRIPTIONS -> {
                ProfileScreens.Subscriptions
            }

            OpenSosScreen.PRESALE -> {
                sosApi.get().sosPresale
            }
        }

        // A null screen resets to Home alone. Otherwise the chain places Home under the SOS
        // screen, so back returns to Home.
        when (screen) {
            null -> {
                router.newRootScreen(AppScreens.MainFlow(NavigationBarItem.Home()))
            }

            else -> {
                router.newRootChain(AppScreens.MainFlow(NavigationBarItem.Home()), screen)
            }
        }
    }

    // With a known device type, a local camera opens through the camera screen manager. Otherwise
    // the live screen opens with a camera type derived from deviceType.
    private fun openLiveScreen(deviceId: String, deviceType: Int?) {
        if (deviceType != null) {
            val result = launchSuspendCatching {
                val localCamera = getCamera(deviceId)
                if (localCamera != null) {
                    val cameraScreenManager = cameraApi.get().getCameraScreenManager()
                    cameraScreenManager.openLive(localCamera)
                } else {
                    val cameraType = CameraType.getCameraTypeByDevice(deviceType)
                    val args = CameraScreens.MtsCameraLive.Args(
                        deviceId = deviceId,
                        cameraType = cameraType
                    )
                    openLiveScreen(args)
                }
            }
            // A non-null result from launchSuspendCatching ends the method here. When it is null,
            // or deviceType is null, the backend AI live screen opens directly.
            if (result != null) {
                return
            }
        }

        val args = CameraScreens.MtsCameraLive.Args(
            deviceId = deviceId,
            cameraType = CameraType.MTS_BACKEND_AI
        )
        openLiveScreen(args)
    }

    private fun openLiveScreen(args: CameraScreens.MtsCameraLive.Args) {
        router.navigateTo(CameraScreens.MtsCameraLive(args))
    }

    // Every parameter except cameraType has a default, so each caller fills only the fields its
    // source provides.
    private fun openCameraArchiveScreen(
        cameraId: Int? = null,
        cameraType: CameraType,
        clipPublicId: String? = null,
        eventDate: String? = null,
        aiEventDate: ZonedDateTime? = null,
        isClipProcessing: Boolean? = null,
        deviceId: String? = null,
        externalCameraId: String? = null,
        cloudMode: Camera.Mode = Camera.Mode.UNKNOWN
    ) {
        // Resets the stack to Home with the archive on top, and marks the archive as not opened
        // from live.
        router.newRootChainInStack(
            listOf<AppScreen>(
                AppScreens.MainFlow(NavigationBarItem.Home()),
                CameraScreens.MtsCameraArchive(
                    CameraScreens.MtsCameraArchive.Data(
                        cameraType = cameraType,
                        cameraId = cameraId,
                        deviceId = deviceId,
                        clipId = clipPublicId,
                        eventDate = eventDate,
                        aiEventDate = aiEventDate,
                        isClipProcessing = isClipProcessing,
                        isNavigatedFromLive = false,
                        externalCameraId = externalCameraId,
                        cloudMode = cloudMode
                    )
                )
            )
        )
    }

    private fun openCameraBatteryScreen(cameraBatteryPushData: CameraBatteryPushData) {
        // Builds live, then settings, then battery, so back from the battery screen goes through
        // camera settings and then live. The live args are positional: camera id, camera name,
        // then false.
        router.newRootChainInStack(
            listOf<AppScreen>(
                CameraScreens.MtsCameraLive(
                    CameraScreens.MtsCameraLive.Args(
                        cameraBatteryPushData.cameraId,
                        cameraBatteryPushData.cameraName,
                        false,
                        cameraType = CameraType.BATTERY_LANDEDEX
                    )
                ),
                CameraScreens.CameraSettings.Main(
                    CameraScreens.CameraSettings.Main.Data(
                        cameraId = cameraBatteryPushData.cameraId,
                        isCameraUpdating = false,
                        cameraType = CameraType.BATTERY_LANDEDEX,
                        cameraName = cameraBatteryPushData.cameraName,
                    )
                ),
                CameraScreens.CameraSettings.Battery(
                    cameraId = cameraBatteryPushData.cameraId,
                    deviceId = null
                )
            )
        )
    }

    private fun handleRestErrors() {
        launch {
            // Every emitted error shows the same generic error, whatever its content. catch logs
            // an upstream failure, and the flow then completes, so later errors are no longer
            // shown.
            exceptionHandler.errors
                .catch { Timber.e(it) }
                .collect { showError(resourcesProvider) }
        }
        launch {
            // Handling of unprocessable-entity errors runs in its own coroutine next to the
            // generic error collector.
            handleUnprocessableEntityErrors()
        }
    }

    private fun schedulePeriodicSync() {
        val workManager = authApi.get().workManager
        // Unique work named UPDATE_PUSH_TOKEN runs SendPushTokensWorker every SYNC_PERIOD_DAYS (7)
        // days, only with a connected network.
        workManager.enqueueUniquePeriodicWork(
            UPDATE_PUSH_TOKEN_WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(SendPushTokensWorker::class.java, SYNC_PERIOD_DAYS, TimeUnit.DAYS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        )
    }

    private fun initZentarixSdk() {
        // The camera SDK initializer runs only when CAMERA_LEG_ZENTARIX is enabled.
        if (featureToggle.isEnabled(FeatureToggleType.CAMERA_LEG_ZENTARIX)) {
            cameraApi.get().getZentarixInitializer().init()
        }
    }

    private fun trackSosSubscriptionsAndLocations(): Flow<HashMap<SosStatus, Location>> {
        // Recomputes whenever subscriptions change or the joined location names change. A location
        // change that keeps the same names in the same order does not recompute.
        return combine(
            enablementPlatformApi.get().enablementPlatformRepository.trackSosSubscriptions(),
            locationsRepository.trackLocations()
                .distinctUntilChangedBy { locations -> locations.joinToString { it.name } }
        ) { subscriptions, locations ->
            val result = HashMap<SosStatus, Location>()
            // Each subscription's status is keyed to the location whose id equals status.scopeId.
            // Subscriptions with no matching location are dropped, and a later subscription with
            // an equal status overwrites the earlier entry.
            subscriptions.forEach { subscription ->
                val status = subscription.toSosStatus()
                locations.firstOrNull { it.id == status.scopeId }
                    ?.let { location -> result[status] = location }
            }
            result
        }
    }

    // Query names, the work name, the sync period, the event age threshold and the deep-link
    // matching values used above.
    private companion object {
        private const val AUTOTEST_SCHEME = "autotest"
        private const val HOST_QUERY = "host"
        private const val SCREEN_QUERY = "screen"
        private const val UPDATE_PUSH_TOKEN_WORK_NAME = "UPDATE_PUSH_TOKEN"
        private const val SYNC_PERIOD_DAYS = 7L
        /**
         * 5 × 60 × 1000 ms, which is five minutes, used by the camera push branches.
         */
        private const val FIVE_MINUTES_MILLIS = 300000L
        private const val EKF_NAVIGATION = "add_ekf_devices"
        private const val CHAT_SUPPORT_NAVIGATION = "profile_support"
        private const val DELIMETER = "_"
        /**
         * Index 1 selects the piece after the first delimiter, for example "ekf" from
         * "add_ekf_devices".
         */
        private const val FIRST_INDEX = 1
        private const val GF_HOST_QUERY = "gulfstreamhost"

    }
}
