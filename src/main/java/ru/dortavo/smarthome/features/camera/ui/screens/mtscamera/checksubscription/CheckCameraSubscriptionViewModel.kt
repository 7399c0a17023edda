/*
 * Decides which camera screen to open after checking the camera's subscription. Opening the screen
 * calls obtainArguments, which reads the arguments and loads the device. It then maps the device
 * to a CameraWithSettings, caches it and asks CheckCameraSubscriptionUseCase for the subscription
 * state. getDestinationScreen turns that state into one router call: the subscription-status
 * screen, the live view, a trial offer or a trial modal over home. A failure at any step sets
 * showErrorFlow, and the UI can call checkSubscriptionState again to retry.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.checksubscription

import android.os.Build
import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.data.mapper.SmartHomeCameraMappers
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.CameraSubscriptionArgs
import ru.dortavo.smarthome.features.camera.ui.screens.CheckCameraSubscriptionArgs
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.activeTrialModalScreen
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription
import ru.dortavo.smarthome.features.enablementplatform.domain.TryCameraSubscriptionType
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.CameraSubscriptionState
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Экран для проверки статуса подписки.
 * Нужен для того, чтобы корректно подготовить данные для определения нужного экрана:
 * Live или состояние подписки
 */
class CheckCameraSubscriptionViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val syncCurrentLocationUseCase: SyncCurrentLocationUseCase,
    private val checkCameraSubscriptionUseCase: CheckCameraSubscriptionUseCase,
    private val externalScreens: CameraDependencies.ExternalScreens,
    private val featureToggle: FeatureToggle,
    private val resources: ResourcesProvider
) : BaseViewModel(), ResourcesProvider by resources {

    /**
     * Set once in obtainArguments. loadCamera reads deviceId from it, and getLiveScreen passes its
     * sosStatus on to the live screen.
     */
    private var args: CheckCameraSubscriptionArgs? = null

    /**
     * Cached result of loadCamera. It stays null until a lookup succeeds, and
     * checkSubscriptionState uses that to choose between reloading the device and querying the
     * subscription.
     */
    private var camera: CameraWithSettings? = null

    private val _showErrorFlow = MutableStateFlow(false)
    /**
     * True after any failed load, subscription check or location sync, or when a trial connection
     * has no device ID. Each call to checkSubscriptionState sets it back to false.
     */
    val showErrorFlow: MutableStateFlow<Boolean>
        get() = _showErrorFlow

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // A null bundle leaves args null, and loadCamera then fails. A bundle without a parcelable
        // under "data" throws at the !! instead.
        args = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", CheckCameraSubscriptionArgs::class.java)
            } else {
                it.getParcelable<CheckCameraSubscriptionArgs>("data")
            }!!
        }

        // Loading starts as soon as the arguments are read, so the subscription check runs without
        // any call from the UI.
        loadCamera()
    }

    private fun loadCamera() {
        // requireNotNull turns a missing deviceId, an unknown device or a null mapping result into
        // a failure, so each of these ends in the error flag rather than a crash.
        launchSuspendCatching(
            action = {
                requireNotNull(
                    args?.deviceId?.let { devicesRepository.getDevice(it) }
                        ?.let {
                            with(SmartHomeCameraMappers) { it.toLocalCamera() }
                        }
                )
            },
            onFailure = {
                _showErrorFlow.value = true
            },
            onSuccess = { camera ->
                this.camera = camera
                checkSubscriptionState()
            }
        )
    }

    /**
     * Clears the error flag before each attempt. Until a camera has been loaded it repeats the
     * device lookup instead of making a request.
     */
    fun checkSubscriptionState() {
        _showErrorFlow.value = false
        // A failed first load leaves camera null, so a retry repeats loadCamera. loadCamera calls
        // back into this method on success.
        val camera = camera ?: return loadCamera()

        // A camera without a serial number fails at requireNotNull and raises the error flag
        // before any request is made.
        launchSuspendCatching(
            action = {
                checkCameraSubscriptionUseCase.invoke(
                    deviceType = CameraType.getDeviceType(camera.type),
                    serialNumber = requireNotNull(camera.serialNumber)
                )
            },
            onFailure = {
                _showErrorFlow.value = true
            },
            onSuccess = { subscriptionState ->
                getDestinationScreen(subscriptionState, camera)
            }
        )
    }

    private fun getDestinationScreen(
        subscriptionState: CameraSubscriptionState,
        camera: CameraWithSettings
    ) {
        // Branch order matters. The two status checks run before any state-type check, so an
        // ActiveTrial whose subscription status is INIT opens the almost-connected screen. If no
        // branch matches, nothing navigates and no error is shown.
        when {
            subscriptionState.subscription?.status == UserSubscription.Status.INIT -> {
                openAlmostConnectedScreen(camera = camera)
            }

            subscriptionState.subscription?.status == UserSubscription.Status.INACTIVE -> {
                // With status INACTIVE, a TECHNICAL slug opens the not-connected screen. Any other
                // slug, including a null one, goes straight to live.
                if (subscriptionState.subscription?.subscription?.slug == Subscription.Slug.TECHNICAL) {
                    openNotConnectedScreen(camera = camera)
                } else {
                    router.replaceScreen(getLiveScreen(camera))
                }
            }

            // The cached camera may hold stale modes, so the camera is read again from a fresh
            // location sync. If the camera is found there with liveVideoMode ON, live opens with
            // the fresh data. If it is missing or not ON, the router returns to home and shows the
            // trial modal.
            subscriptionState is CameraSubscriptionState.ActiveTrial -> {
                launchSuspendCatching(
                    action = {
                        // Берём актуальные данные камеры из синхронизированной локации
                        syncCurrentLocationUseCase.invoke()
                            ?.devices
                            ?.firstOrNull { it.id == camera.deviceId }
                            ?.let {
                                with(SmartHomeCameraMappers) { it.toLocalCamera() }
                            }
                    },
                    onFailure = {
                        _showErrorFlow.value = true
                    },
                    onSuccess = { cameraWithSettings ->
                        if (cameraWithSettings != null && cameraWithSettings.liveVideoMode == Camera.Mode.ON) {
                            router.replaceScreen(getLiveScreen(cameraWithSettings))
                        } else {
                            router.backToAndReplaceScreen(
                                backTo = externalScreens.home(),
                                replace = activeTrialModalScreen(
                                    resources,
                                    subscriptionState.subscription.paidPeriodTo
                                ) {
                                    // The modal's action opens live with the camera loaded
                                    // earlier, not the refreshed one, and uses navigateTo so the
                                    // modal stays beneath it.
                                    router.navigateTo(getLiveScreen(camera))
                                }
                            )
                        }
                    }
                )
            }

            subscriptionState is CameraSubscriptionState.NoActive ||
                subscriptionState is CameraSubscriptionState.Suspended -> {
                openNotConnectedScreen(camera)
            }

            subscriptionState is CameraSubscriptionState.SubscriptionAlmostConnected -> {
                openAlmostConnectedScreen(camera = camera)
            }

            subscriptionState is CameraSubscriptionState.TrialConnection -> {
                // The trial screen needs a device ID, so without one only the error flag is set. A
                // missing serial number is passed as an empty string.
                if (camera.deviceId != null) {
                    router.replaceScreen(
                        externalScreens.tryCameraSubscription(
                            TryCameraSubscriptionType.ThirtyDaysTrial(
                                subscriptionName = subscriptionState.catalogSubscription.name,
                                deviceId = camera.deviceId!!,
                                deviceType = CameraType.getDeviceType(camera.type),
                                serialNumber = camera.serialNumber ?: "",
                                trialCost = subscriptionState.catalogSubscription.amount,
                                trialDaysCount = subscriptionState.catalogSubscription.scopeData?.trialDays
                            )
                        )
                    )
                } else {
                    _showErrorFlow.value = true
                }
            }
        }
    }

    private fun openNotConnectedScreen(camera: CameraWithSettings) {
        openCameraSubscriptionScreen(
            camera = camera,
            state = CameraSubscriptionArgs.State.NOT_CONNECTED
        )
    }

    private fun openAlmostConnectedScreen(camera: CameraWithSettings) {
        openCameraSubscriptionScreen(
            camera = camera,
            state = CameraSubscriptionArgs.State.ALMOST_CONNECTED
        )
    }

    /**
     * replaceScreen removes this check screen from the back stack, so pressing Back never returns
     * to it.
     */
    private fun openCameraSubscriptionScreen(
        camera: CameraWithSettings,
        state: CameraSubscriptionArgs.State
    ) {
        router.replaceScreen(
            CameraScreens.CameraSubscription(
                CameraSubscriptionArgs(
                    cameraName = camera.name,
                    deviceId = camera.deviceId,
                    serialNumber = camera.serialNumber,
                    cameraType = camera.type,
                    state = state,
                    externalCameraId = camera.externalCameraId
                )
            )
        )
    }

    /**
     * A null camera name becomes an empty string. The cloud mode passes through checkFeatureToggle
     * before it reaches the live screen.
     */
    private fun getLiveScreen(camera: CameraWithSettings): SupportAppScreen {
        return CameraScreens.MtsCameraLive(
            CameraScreens.MtsCameraLive.Args(
                cameraId = camera.id,
                cameraName = camera.name.orEmpty(),
                isUpdating = camera.isFirmwareUpdating,
                deviceId = camera.deviceId,
                cameraType = camera.type,
                sosStatus = args?.sosStatus,
                externalCameraId = camera.externalCameraId,
                cloudMode = checkFeatureToggle(camera.cloudMode)
            )
        )
    }

    /**
     * With CAMERA_SUBSCRIPTION disabled, every camera reports UNKNOWN whatever its real cloud
     * mode. For example, ON becomes UNKNOWN.
     */
    private fun checkFeatureToggle(cloudMode: Camera.Mode): Camera.Mode =
        if (featureToggle.isEnabled(FeatureToggleType.CAMERA_SUBSCRIPTION)) {
            cloudMode
        } else {
            Camera.Mode.UNKNOWN
        }
}
