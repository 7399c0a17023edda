/*
 * Drives a camera info screen: it turns navigation arguments into a state flow, can start a
 * firmware update, and tracks update progress and online status. obtainArguments must run first;
 * it stores the arguments and calls initialize. initialize seeds the state, resumes polling if an
 * update was already running, starts a one-off finish check, and subscribes to the camera's or
 * device's online status. Firmware progress arrives through onCameraStateUpdated, which rewrites
 * both the state and the stored arguments, so later reads of args see the installed version.
 * One-shot UI signals go through a buffered event channel, and goBack reports a status code
 * derived from the latest state.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.info

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.domain.CameraFirmwareState
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.info.CameraFinishUpdateCheckUseCase
import ru.dortavo.smarthome.features.camera.domain.info.CameraFirmwareUpdateUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraUpdateStatusCode
import ru.dortavo.smarthome.features.camera.utils.isLandedexType
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import timber.log.Timber

class CameraInfoViewModel @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val firmwareUpdateUseCase: CameraFirmwareUpdateUseCase,
    private val finishUpdateCheckUseCase: CameraFinishUpdateCheckUseCase,
    private val cameraRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    private companion object {
        /**
         * Passed as the check interval for polling started after a successful update request; a
         * resumed update polls with 0 instead.
         */
        private const val CAMERA_UPDATE_POLLING_INTERVAL = 5000L
    }

    /**
     * One-shot signals to the UI; Error carries the camera name to show in the message.
     */
    sealed class Event {
        data class Error(
            val cameraName: String,
        ) : Event()
        data object CloseDialog : Event()
        data object EnableDialogLoader : Event()
        data object ShowUpdateFromLive : Event()
        data object RetryUpdate : Event()
    }

    data class CameraInfoState(
        val cameraType: CameraType? = null,
        val isFirmwareUpdating: Boolean = false,
        val isOnline: Boolean? = null,
        val model: String? = null,
        val serialNumber: String? = null,
        val firmwareVersion: String? = null,
        val newFirmwareVersion: String? = null,
    ) {
        /**
         * True only when a new version is known and differs from the installed one: firmware "1.0"
         * with new "1.1" gives true, while new null or "1.0" gives false.
         */
        fun isFirmwareUpdateAvailable(): Boolean {
            return newFirmwareVersion != null && newFirmwareVersion != firmwareVersion
        }
    }

    /**
     * Null until obtainArguments runs; onCameraStateUpdated later replaces it with copies holding
     * the installed version, so it does not stay equal to the bundle contents.
     */
    private var args: CameraScreens.CameraInfo.Args? = null

    private val _state = MutableStateFlow(CameraInfoState())
    val state: Flow<CameraInfoState> = _state
    /**
     * A buffered channel keeps an event until a collector receives it, and delivers each event
     * only once, e.g. ShowUpdateFromLive emitted during initialize before the UI starts collecting.
     */
    private val _event = Channel<Event>(Channel.BUFFERED)
    val event: Flow<Event> = _event.receiveAsFlow()

    /**
     * Handle of the polling coroutine, kept so onCameraStateUpdated can cancel it once the camera
     * leaves the Updating state.
     */
    private var checkCameraUpdateJob: Job? = null

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Arguments are required; a missing bundle throws here, and a missing "data" entry throws
        // at the cast below.
        val bundle = requireNotNull(arguments)
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // deprecated untyped one.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraScreens.CameraInfo.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data")
        }
        // also runs initialize before the field is assigned, so initialize works from its
        // parameter rather than the field.
        args = (parcelable!! as CameraScreens.CameraInfo.Args).also {
            initialize(it)
        }
    }

    fun goBack() {
        // Hands the status code from getCameraUpdateCode to the calling screen as the result.
        setResult(getCameraUpdateCode())
    }

    fun updateFirmware() {
        // Does nothing when arguments were never obtained.
        args?.let { args ->
            launchSuspendCatching(
                onSuccess = {
                    _state.update { it.copy(isFirmwareUpdating = true) }
                    _event.send(Event.CloseDialog)
                    startCameraUpdateCheckJob(CAMERA_UPDATE_POLLING_INTERVAL)
                },
                onFailure = {
                    _state.update { it.copy(isFirmwareUpdating = false) }
                    _event.send(Event.CloseDialog)
                    _event.send(Event.Error(args.cameraName))
                },
            ) {
                // The loader event goes out before the request so the dialog shows progress while
                // the use case runs; onSuccess then marks the update running and starts polling,
                // while onFailure clears the flag and reports an error.
                _event.send(Event.EnableDialogLoader)
                firmwareUpdateUseCase.updateFirmware(
                    cameraId = args.cameraId,
                    newFirmwareVersion = args.cameraNewFirmwareVersion,
                    cameraType = args.cameraType,
                    deviceId = args.deviceId,
                )
            }
        }
    }

    fun retryUpdate() {
        launch {
            // Only forwards a retry signal to the UI; no request is made here.
            _event.send(Event.RetryUpdate)
        }
    }

    private fun startCameraUpdateCheckJob(updateCheckInterval: Long) {
        // Polling results reach onCameraStateUpdated with canCancelJob true, which lets a finished
        // state stop this job; a failure reports the camera name, empty if args is null, and
        // clears the updating flag.
        checkCameraUpdateJob = launchSuspendCatching(
            onFailure = {
                _event.send(Event.Error(args?.cameraName.orEmpty()))
                _state.update { it.copy(isFirmwareUpdating = false) }
            },
        ) {
            args?.let { args ->
                firmwareUpdateUseCase.startUpdateCheckJob(
                    cameraId = args.cameraId,
                    deviceId = args.deviceId,
                    cameraType = args.cameraType,
                    updateListener = { onCameraStateUpdated(it, true) },
                    checkInterval = updateCheckInterval,
                )
            }
        }
    }

    private fun initialize(args: CameraScreens.CameraInfo.Args) {
        _state.update {
            it.copy(
                cameraType = args.cameraType,
                isFirmwareUpdating = args.isCameraUpdateStarted,
                model = args.cameraModel,
                serialNumber = args.cameraSerialNumber,
                firmwareVersion = args.cameraFirmwareVersion,
                newFirmwareVersion = args.cameraNewFirmwareVersion,
            )
        }
        // An update already running when the screen opened resumes polling at once, with interval
        // 0.
        if (isUpdateStarted()) {
            startCameraUpdateCheckJob(0)
        }
        launchSuspendCatching(
            onFailure = {
                showError(resourcesProvider)
            },
        ) {
            // This check passes canCancelJob false, so its results update the state but never stop
            // the polling job.
            finishUpdateCheckUseCase.checkForCameraUpdate(
                cameraType = args.cameraType,
                deviceId = args.deviceId,
                cameraId = args.cameraId,
                updateListener = { onCameraStateUpdated(it, false) },
            )
        }

        launch {
            // Sent from a coroutine because send suspends; the buffered channel holds the event
            // until the UI collects.
            if (args.showUpdateFromLive) {
                _event.send(Event.ShowUpdateFromLive)
            }
        }

        launchSuspendCatching(
            onFailure = {
                Timber.e(it)
                showError(this@CameraInfoViewModel)
            },
        ) {
            // Landedex cameras are tracked by cameraId, other types by deviceId. The matching id
            // must be non-null or this throws into the error handler. collectLatest drops an
            // unfinished rebuild when a newer emission arrives.
            if (args.cameraType.isLandedexType()) {
                cameraRepository.trackCamera(args.cameraId!!)
                    .filterNotNull()
                    .collectLatest { rebuildContent(it.isOnline) }
            } else {
                devicesRepository.trackDevice(args.deviceId!!)
                    .collectLatest { rebuildContent(it?.isOnline) }
            }
        }
    }

    /**
     * A null isOnline keeps the last known value; missing model, serial and version become empty
     * strings, while newFirmwareVersion stays nullable so isFirmwareUpdateAvailable still sees "no
     * update".
     */
    private fun rebuildContent(isOnline: Boolean? = null) {
        _state.update {
            it.copy(
                isOnline = isOnline ?: it.isOnline,
                model = args?.cameraModel ?: "",
                serialNumber = args?.cameraSerialNumber ?: "",
                firmwareVersion = args?.cameraFirmwareVersion ?: "",
                newFirmwareVersion = args?.cameraNewFirmwareVersion,
            )
        }
    }

    private fun getCameraUpdateCode(): Int {
        // Order matters: a running update wins over an available one, so a state with both reports
        // UPDATING.
        return when {
            isUpdateStarted() -> CameraUpdateStatusCode.UPDATING.code
            hasCameraUpdate() -> CameraUpdateStatusCode.HAS_UPDATE.code
            hasNoUpdate() -> CameraUpdateStatusCode.NO_UPDATE.code
            else -> -1
        }
    }

    private fun hasCameraUpdate(): Boolean {
        val state = _state.value
        return !state.isFirmwareUpdating && state.isFirmwareUpdateAvailable()
    }

    private fun hasNoUpdate(): Boolean {
        return !_state.value.isFirmwareUpdateAvailable()
    }

    private fun isUpdateStarted(): Boolean {
        return _state.value.isFirmwareUpdating
    }

    private fun onCameraStateUpdated(
        cameraFirmwareState: CameraFirmwareState,
        canCancelJob: Boolean,
    ) {
        launch {
            // Local snapshot taken before the state update; the field may be replaced inside the
            // update below, but the non-updated branches read this snapshot.
            val args = args ?: return@launch
            // Any state other than Updating clears isFirmwareUpdating.
            val isUpdating = cameraFirmwareState is CameraFirmwareState.Updating
            _state.update { currentState ->
                val isUpdated = cameraFirmwareState is CameraFirmwareState.Updated
                // Once updated, the installed version becomes the current one and no new version is pending
                val firmwareVersion = if (isUpdated) {
                    // Landedex cameras take the installed version from the requested new
                    // version, falling back to the old one. Other types use the version reported
                    // in the Updated state.
                    if (this@CameraInfoViewModel.args?.cameraType?.isLandedexType() == true) {
                        this@CameraInfoViewModel.args?.cameraNewFirmwareVersion
                            ?: this@CameraInfoViewModel.args?.cameraFirmwareVersion.orEmpty()
                    } else {
                        (cameraFirmwareState as CameraFirmwareState.Updated).currentVersion.orEmpty()
                    }.also {
                        // Storing the installed version in args keeps later rebuildContent calls
                        // from putting the old version back.
                        this@CameraInfoViewModel.args = this@CameraInfoViewModel.args?.copy(
                            cameraFirmwareVersion = it,
                        )
                    }
                } else {
                    args.cameraFirmwareVersion
                }
                // For a non-Landedex Updated state reporting "2.0", firmwareVersion becomes "2.0"
                // and newFirmwareVersion null, so isFirmwareUpdateAvailable turns false and goBack
                // reports NO_UPDATE.
                currentState.copy(
                    isFirmwareUpdating = isUpdating,
                    isOnline = currentState.isOnline,
                    model = args.cameraModel,
                    serialNumber = args.cameraSerialNumber,
                    firmwareVersion = firmwareVersion,
                    newFirmwareVersion = if (isUpdated) {
                        // Clearing the pending version in args stops rebuildContent from restoring
                        // it on the next online-status emission.
                        this@CameraInfoViewModel.args = this@CameraInfoViewModel.args?.copy(
                            cameraNewFirmwareVersion = null,
                        )
                        null
                    } else {
                        args.cameraNewFirmwareVersion
                    },
                )
            }
            // Only the polling path may cancel; a finished state coming from the finish check
            // leaves the job running.
            if (!isUpdating && canCancelJob) {
                checkCameraUpdateJob?.cancel()
                checkCameraUpdateJob = null
            }
        }
    }
}
