/*
 * Runs the last screen of the add-camera flow and decides where the user goes after confirming.
 * obtainArguments reads a FinalStepArgs from the bundle, saves its camera type, serial number and
 * ids into fields, and publishes a FinalStepState built by uiFactory once connection info has
 * loaded. The state carries onConfirm, which branches on the args variant. NeedName starts the
 * room-assignment flow. Success and SuccessMtsBe either check the camera subscription or fall back
 * to a tariff or main screen. obtainArguments must run before any confirm path, because
 * serialNumber is lateinit and the other fields stay null until it runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.finish

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.viewModelScope

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.dortavo.smarthome.app.AppScreens
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixInitializationHolder
import ru.dortavo.smarthome.features.camera.domain.AgreementRepository
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.tariff.CameraTariffScreenProvider
import ru.dortavo.smarthome.features.camera.domain.tariff.TariffDetails
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.CameraSubscriptionArgs
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.activeTrialModalScreen
import ru.dortavo.smarthome.features.camera.ui.screens.subscription.createResumeSubscriptionModalScreen
import ru.dortavo.smarthome.features.devices.ui.screens.DevicesScreens
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.TryCameraSubscriptionType
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.CameraSubscriptionState
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.TrialNotSupportedForDevice
import ru.dortavo.smarthome.features.enablementplatform.domain.subscription.usecases.CheckCameraSubscriptionUseCase
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.EditNameResult
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.terrakok.cicerone.android.support.SupportAppScreen

import timber.log.Timber

/**
 * Subclasses supply deviceId, externalCameraId and onNameDevice, and may override
 * preNavigateAddRoom; navigation goes through the router inherited from
 * BaseCameraConnectionViewModel.
 */
abstract class AddCameraFinishViewModel(
    private val camerasRepository: CamerasRepository,
    private val agreementRepository: AgreementRepository,
    private val resources: ResourcesProvider,
    private val uiFactory: AddCameraFinishUiFactory,
    private val roomsRepository: RoomsRepository,
    private val locationsRepository: LocationsRepository,
    private val externalScreens: CameraDependencies.ExternalScreens,
    private val cameraTariffScreenProvider: CameraTariffScreenProvider,
    private val connectionInfoProvider: ConnectionInfoProvider,
    private val checkCameraSubscriptionUseCase: CheckCameraSubscriptionUseCase,
    private val featureToggle: FeatureToggle,
    private val zentarixInitializationHolder: ZentarixInitializationHolder,
    private val enablementPlatformRepository: EnablementPlatformRepository,
) : BaseCameraConnectionViewModel(externalScreens) {
    /**
     * When this is null, addRoom stops with an error and the thirty-days trial screen cannot be
     * built.
     */
    protected abstract val deviceId: String?
    protected abstract val externalCameraId: String?

    protected lateinit var serialNumber: String
    /**
     * Set only when the args are SuccessMtsBe and null for the other variants; it is passed as
     * deviceId to the manage-subscriptions screen after a resume succeeds.
     */
    private var argsDeviceId: String? = null

    private var cameraId: Int? = null
    /**
     * When this is null, onSuccessState resolves no device type and neither checks the
     * subscription nor navigates.
     */
    protected var cameraType: CameraType? = null

    /**
     * Stays null until connection info arrives; the copy calls on it then do nothing, so
     * inProgress changes before that point are lost.
     */
    private val _state = MutableStateFlow<FinalStepState?>(null)
    val state: StateFlow<FinalStepState?> = _state

    init {
        // Agreement sync failures are ignored, only cancellation is propagated
        viewModelScope.launch {
            runCatching { agreementRepository.syncAgreements() }
                .onFailure { if (it is CancellationException) throw it }
        }
    }

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Throws IllegalArgumentException when the screen was opened without arguments.
        val bundle = requireNotNull(arguments)
        // Android 13 (TIRAMISU) and newer use the typed getParcelable overload; older versions use
        // the deprecated untyped one and rely on the cast below.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", FinalStepArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("data")
        }
        // Throws NullPointerException if the "data" entry is missing and ClassCastException if it
        // holds some other Parcelable.
        val args = parcelable!! as FinalStepArgs

        cameraType = args.cameraType
        serialNumber = args.serialNumber

        // The safe casts give null for the variants that lack the field, so only one of cameraId
        // and argsDeviceId can be non-null.
        cameraId = (args as? FinalStepArgs.Success)?.cameraId
        argsDeviceId = (args as? FinalStepArgs.SuccessMtsBe)?.deviceId
        // A null connection info is neither published nor treated as an error, so the state stays
        // null; only a thrown exception reaches showError.
        launchSuspendCatching(
            onSuccess = {
                it?.let { connectionInfo ->
                    _state.value = uiFactory.create(args, connectionInfo, ::onConfirm)
                }
            },
            onFailure = {
                showError(resources)
            },
            action = {
                val deviceType = cameraType?.let { type -> CameraType.getDeviceType(type) }
                connectionInfoProvider.getDeviceConnectionInfo(deviceType)
            },
        )
    }

    /**
     * Passed to uiFactory as the confirm callback, so the args it receives are the same ones the
     * state was built from.
     */
    private fun onConfirm(args: FinalStepArgs) {
        when (args) {
            is FinalStepArgs.NeedName -> {
                tryNavigateToCreateNameScreen(serialNumber, args.cameraType)
            }

            is FinalStepArgs.Success -> {
                // Success has no camera name, so the subscription screens receive an empty name;
                // when the subscription path is unavailable it goes to the tariff screen.
                confirmOnSuccessScreen(
                    onCameraSubscriptionDisabled = { navigateToTariffScreenOrReturn(args) },
                )
            }

            is FinalStepArgs.SuccessMtsBe -> {
                confirmOnSuccessScreen(
                    args = args,
                    onCameraSubscriptionDisabled = ::navigateMain,
                )
            }
        }
    }

    /**
     * args is null on the Success path, and cameraName then becomes an empty string through
     * orEmpty.
     */
    private fun confirmOnSuccessScreen(
        args: FinalStepArgs.SuccessMtsBe? = null,
        onCameraSubscriptionDisabled: () -> Unit,
    ) {
        // The toggle is read on every confirm, not cached, so a change takes effect on the next
        // tap.
        if (isCameraSubscriptionEnabled) {
            launchSuspendCatching(
                onFailure = {
                    Timber.e(it)
                    if (it is TrialNotSupportedForDevice) {
                        onCameraSubscriptionDisabled()
                    } else {
                        navigateTo(SimpleModalScreen.error(resources))
                    }
                },
                action = {
                    onSuccessState(args?.cameraName.orEmpty())
                },
            )
        } else {
            onCameraSubscriptionDisabled()
        }
    }

    private val isCameraSubscriptionEnabled: Boolean
        get() = featureToggle.isEnabled(FeatureToggleType.CAMERA_SUBSCRIPTION)

    /**
     * Runs inside launchSuspendCatching, so exceptions from the use case or the screen builders
     * reach confirmOnSuccessScreen's onFailure.
     */
    private suspend fun onSuccessState(cameraName: String) {
        val deviceType = cameraType?.let { type ->
            CameraType.getDeviceType(type)
        }
        if (deviceType != null) {
            onSubscriptionStateReady(
                subscriptionState = checkCameraSubscriptionUseCase(
                    deviceType = deviceType,
                    serialNumber = serialNumber,
                ),
                cameraName = cameraName,
            )
        }
    }

    /**
     * Maps each subscription state to one screen and opens it with navigateTo, which keeps the
     * current screen on the back stack.
     */
    private fun onSubscriptionStateReady(
        subscriptionState: CameraSubscriptionState,
        cameraName: String,
    ) {
        // NoActive and Suspended both open the subscription screen in NOT_CONNECTED state.
        // SubscriptionAlmostConnected opens it in ALMOST_CONNECTED state.
        val screencodeScreen = when (subscriptionState) {
            is CameraSubscriptionState.ActiveCancelled -> getResumeSubscriptionScreen(
                userSubscriptionId = subscriptionState.subscription.id,
                subscriptionName = subscriptionState.subscription.subscription?.name.orEmpty(),
                paidPeriodTo = subscriptionState.subscription.paidPeriodTo,
            )

            is CameraSubscriptionState.ActiveTrial -> getTrialActiveScreen(
                trialState = subscriptionState,
            )

            is CameraSubscriptionState.NoActive,
            is CameraSubscriptionState.Suspended,
            -> getNotConnectedScreen(
                cameraName = cameraName,
            )

            is CameraSubscriptionState.SubscriptionAlmostConnected -> getAlmostConnectedScreen(
                cameraName = cameraName,
            )

            is CameraSubscriptionState.TrialConnection -> getThirtyDaysTrialScreen(
                trialState = subscriptionState,
            )

            else -> {
                // Any other state returns to the home screen, and the early return skips the
                // navigateTo below.
                router.backTo(externalScreens.home())
                return
            }
        }
        router.navigateTo(screencodeScreen)
    }

    private fun getThirtyDaysTrialScreen(
        trialState: CameraSubscriptionState.TrialConnection,
    ): SupportAppScreen {
        // The thrown exception is caught by launchSuspendCatching in confirmOnSuccessScreen and
        // turns into the generic error modal.
        val deviceId = deviceId
            ?: throw IllegalArgumentException("Cannot open tryCameraSubscription screen with deviceId null")
        return externalScreens.tryCameraSubscription(
            type = TryCameraSubscriptionType.ThirtyDaysTrial(
                subscriptionName = trialState.catalogSubscription.name,
                deviceId = deviceId,
                deviceType = cameraType?.let { CameraType.getDeviceType(it) },
                serialNumber = serialNumber,
                trialCost = trialState.catalogSubscription.amount,
                trialDaysCount = trialState.catalogSubscription.scopeData?.trialDays,
            ),
        )
    }

    private fun getTrialActiveScreen(
        trialState: CameraSubscriptionState.ActiveTrial,
    ): SupportAppScreen {
        // The trailing lambda is the modal's action and resets the stack to the main flow.
        return activeTrialModalScreen(
            resources = resources,
            paidPeriodTo = trialState.subscription.paidPeriodTo,
        ) { navigateMain() }
    }

    /**
     * Differs from getNotConnectedScreen only in the state value; deviceId and externalCameraId
     * are passed even when null.
     */
    private fun getAlmostConnectedScreen(cameraName: String): SupportAppScreen {
        return CameraScreens.CameraSubscription(
            CameraSubscriptionArgs(
                cameraName = cameraName,
                deviceId = deviceId,
                serialNumber = serialNumber,
                cameraType = cameraType,
                state = CameraSubscriptionArgs.State.ALMOST_CONNECTED,
                externalCameraId = externalCameraId,
            ),
        )
    }

    private fun getNotConnectedScreen(cameraName: String): SupportAppScreen {
        return CameraScreens.CameraSubscription(
            CameraSubscriptionArgs(
                cameraName = cameraName,
                deviceId = deviceId,
                serialNumber = serialNumber,
                cameraType = cameraType,
                state = CameraSubscriptionArgs.State.NOT_CONNECTED,
                externalCameraId = externalCameraId,
            ),
        )
    }

    private fun getResumeSubscriptionScreen(
        userSubscriptionId: String,
        subscriptionName: String,
        paidPeriodTo: String,
    ): SimpleModalScreen {
        // The primary button resumes the subscription and the secondary button goes to the main
        // flow without resuming.
        return createResumeSubscriptionModalScreen(
            resources = resources,
            paidPeriodTo = paidPeriodTo,
            onPrimaryClick = {
                resumeSubscription(userSubscriptionId)
            },
            onSecondaryClick = {
                navigateMain()
            },
            subscriptionName = subscriptionName,
        )
    }

    private fun resumeSubscription(userSubscriptionId: String) {
        launchSuspendCatching(
            onSuccess = {
                router.newRootChain(
                    AppScreens.MainFlow(),
                    externalScreens.manageSubscriptions(
                        scopeId = serialNumber,
                        deviceId = argsDeviceId,
                    ),
                )
            },
            onFailure = {
                Timber.e(it)
                showError(resources)
            },
            action = {
                enablementPlatformRepository.resumeSubscription(
                    subscriptionId = userSubscriptionId,
                )
            },
        )
    }

    /**
     * Loads tariff details by camera id; the provider may return no screen for the tariff type,
     * and then the user goes to the main flow instead.
     */
    private fun navigateToTariffScreenOrReturn(args: FinalStepArgs.Success) {
        launchSuspendCatching(
            action = {
                val tariffDetails = camerasRepository.getTariffDetails(cameraId = args.cameraId)
                cameraTariffScreenProvider.provideCameraTariffScreen(
                    tariffType = TariffDetails.getTariffType(tariffDetails.code),
                    args = CameraTariffScreenProvider.CameraArgs(
                        cameraPublicId = args.cameraPublicId,
                        cameraId = args.cameraId,
                        cameraType = args.cameraType,
                    ),
                    flow = CameraTariffScreenProvider.CameraFlow.CAMERA_INSTALLATION,
                )?.let(router::navigateTo) ?: navigateMain()

                if (args.cameraType == CameraType.LEG_ZENTARIX) {
                    // Runs after navigation has been issued, so a failure here shows an error even
                    // though the next screen is already open.
                    zentarixInitializationHolder.syncInitializationData()
                }
            },
            onFailure = { showError(resources) },
        )
    }

    private fun tryNavigateToCreateNameScreen(
        serialNumber: String,
        cameraType: CameraType,
    ) {
        // Marks the state busy while room assignment prepares; if the state is still null, nothing
        // changes.
        _state.value = _state.value?.copy(inProgress = true)
        viewModelScope.launch {
            // Only failures thrown directly by preNavigateAddRoom or addRoom reset inProgress and
            // show an error. addRoom does its network work in its own coroutine, so failures there
            // are not caught here.
            runCatching { navigateAddRoom(serialNumber, cameraType) }
                .onFailure {
                    _state.value = _state.value?.copy(inProgress = false)
                    showError(resources)
                }
        }
    }

    /**
     * Hook that runs before room assignment; a subclass can throw here to stop the flow with an
     * error.
     */
    protected open suspend fun preNavigateAddRoom(serialNumber: String) {
        // Default implementation does nothing
    }

    private suspend fun navigateAddRoom(serialNumber: String, cameraType: CameraType) {
        preNavigateAddRoom(serialNumber)
        addRoom(cameraType)
    }

    /**
     * deviceId is copied into a local once, so the same value is used for every room screen opened
     * later.
     */
    private fun addRoom(cameraType: CameraType) {
        val deviceId = deviceId
        if (deviceId == null) {
            _state.value = _state.value?.copy(inProgress = false)
            showError(resources)
            return
        }
        viewModelScope.launch {
            // Without a current location the coroutine ends silently and inProgress stays true.
            val locationId = locationsRepository.currentLocationId ?: return@launch

            // The rooms request result decides the path: an empty list first asks the user to
            // create a room, a non-empty list opens room selection, and a failure also opens room
            // selection.
            val roomsResponse = runCatching { roomsRepository.getRooms(locationId) }
            if (roomsResponse.isSuccess) {
                val rooms = roomsResponse.getOrThrow()
                if (rooms.isEmpty()) {
                    // The new-room screen returns its result in a bundle under "data", which is
                    // read the same version-dependent way as the arguments.
                    router.startForData(
                        externalScreens.newRoom(
                            locationId = locationId,
                        ),
                    ) { bundle: Bundle? ->
                        val result = if (bundle != null) {
                            (
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    bundle.getParcelable("data", EditNameResult::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    bundle.getParcelable<Parcelable>("data")
                                }
                                ) as EditNameResult?
                        } else {
                            // Without a result bundle, the room screen opens with no room
                            // preselected.
                            null
                        }
                        openRoomScreen(
                            cameraType = cameraType,
                            locationId = locationId,
                            cameraSmartHomeId = deviceId,
                            roomId = result?.id,
                            roomName = result?.name,
                        )
                    }
                } else {
                    openRoomScreen(
                        cameraType = cameraType,
                        locationId = locationId,
                        cameraSmartHomeId = deviceId,
                        roomName = null,
                        roomId = null,
                    )
                }
            }
            // Checked separately from isSuccess; exactly one of the two branches runs for a given
            // Result.
            if (roomsResponse.isFailure) {
                openRoomScreen(
                    cameraType = cameraType,
                    locationId = locationId,
                    cameraSmartHomeId = deviceId,
                    roomName = null,
                    roomId = null,
                )
            }
        }
    }

    private fun openRoomScreen(
        cameraType: CameraType,
        locationId: String,
        cameraSmartHomeId: String,
        roomId: String?,
        roomName: String?,
    ) {
        // Opens room selection in the camera-connect flow; only RESULT_OK continues to
        // onNameDevice, and any other result code leaves the user on this screen.
        router.startForCode(
            externalScreens.rooms(
                deviceType = CameraType.getDeviceType(cameraType),
                deviceId = cameraSmartHomeId,
                roomId = roomId,
                roomName = roomName,
                locationId = locationId,
                flow = DevicesScreens.Flow.CAMERA_CONNECT,
            ),
        ) { resultCode ->
            if (resultCode == Activity.RESULT_OK) {
                onNameDevice()
            }
        }
    }

    /**
     * Called after the room screen reports success, so the subclass decides the next step of
     * naming.
     */
    protected abstract fun onNameDevice()

    private fun navigateMain() {
        // Clears the back stack and leaves the main flow as the only screen.
        router.newRootScreen(AppScreens.MainFlow())
    }
}
