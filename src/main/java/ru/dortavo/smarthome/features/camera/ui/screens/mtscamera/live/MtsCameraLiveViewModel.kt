/*
 * Drives one camera's live screen. obtainArguments reads the screen args into the UI state and
 * starts coroutines for camera updates, the room name and firmware. The fragment then collects
 * state, cameraToken, message and events, and pushes player events and its own state changes back
 * in. Every feature change goes through setPlayerState, updateStreaming and updateParams, which
 * alter only the player state, and feature params only while the player is Streaming. onCleared
 * closes the video session in a scope of its own and stops any Zentarix push-to-talk.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.permission.PermissionRequester
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.ImageSaver
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraFirmwareState
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.live.BatteryCameraWakeUpUseCase.CameraPowerCheckState
import ru.dortavo.smarthome.features.camera.domain.live.CameraFirmwareContentHolder
import ru.dortavo.smarthome.features.camera.domain.live.LiveScreenUseCaseInteractor
import ru.dortavo.smarthome.features.camera.domain.live.VideoSessionUseCase
import ru.dortavo.smarthome.features.camera.domain.zentarix.LiveUrlState
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixRepository
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.CheckCameraSubscriptionArgs
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common.GetStoragePermissionUseCase.StoragePermissionResult
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver
import timber.log.Timber

/** Time the player gets to close a local record before its file name is asked for. */
private const val RECORD_STOP_DELAY_MS = 500L
/**
 * Subfolder passed with each bitmap that savePhoto stores in the gallery.
 */
private const val PHOTO_SUBFOLDER = "Camera"

/**
 * The live screen of one camera. A video session is started once the camera is known (after a
 * battery camera is woken); the cloud player then connects with the session's token and its
 * events move the player state. A Zentarix camera plays its live url instead. Photo, local record,
 * sound and intercom change the streaming params; each goes through a feature state that the
 * fragment acts on and reports back.
 */
class MtsCameraLiveViewModel @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val permissionRequester: PermissionRequester,
    private val resources: ResourcesProvider,
    private val imageSaver: ImageSaver,
    private val cameraFirmwareContentHolder: CameraFirmwareContentHolder,
    private val devicesRepository: DevicesRepository,
    private val featuresPreferencesStore: FeaturesPreferencesStore,
    private val context: Context,
    private val interactor: LiveScreenUseCaseInteractor,
    private val sosScreenResolver: SosScreenResolver,
    private val zentarixRepository: ZentarixRepository,
    private val externalScreens: CameraDependencies.ExternalScreens,
) : BaseViewModel() {

    /**
     * Set by obtainArguments and null before it; cameraType follows it, and the navigation methods
     * return early while it is null.
     */
    internal var args: CameraScreens.MtsCameraLive.Args? = null

    /**
     * Starts with an unknown session id and Loading; obtainArguments overwrites the camera fields
     * and may switch the player to Updating before any session exists.
     */
    internal val _state = MutableStateFlow(
        MtsCameraLiveUi(
            sessionId = VideoSessionUseCase.UNKNOWN_SESSION_ID,
            cameraId = null,
            cameraName = "",
            roomName = "",
            updateAvailable = false,
            playerState = PlayerState.Waiting.Loading,
            preview = null,
            batteryState = null,
            sosStatus = SosStatus(),
            cloudMode = Camera.Mode.UNKNOWN,
            isSubscriptionBannerVisible = false,
            migratedCameraId = null,
        )
    )
    val state: StateFlow<MtsCameraLiveUi> get() = _state

    /**
     * replay = 1 keeps the last token, so a player view that starts collecting after startSession
     * has emitted still gets it.
     */
    private val _cameraToken = MutableSharedFlow<String>(replay = 1)
    val cameraToken: Flow<String> get() = _cameraToken

    /**
     * One spare slot lets tryEmit hand over a message without suspending; a second message sent
     * before the collector takes the first is dropped by tryEmit, and messages sent with no
     * collector at all are lost.
     */
    private val _message = MutableSharedFlow<Message>(extraBufferCapacity = 1)
    val message: Flow<Message> get() = _message

    private val _events = MutableSharedFlow<MtsCameraEvent>(extraBufferCapacity = 1)
    val events: Flow<MtsCameraEvent> get() = _events

    /**
     * Kept so that a repeated initZentarixLiveUrl call can cancel the earlier url collection
     * before it starts another.
     */
    private var liveUrlJob: Job? = null

    private val cameraType: CameraType? get() = args?.cameraType

    /**
     * Throws when the bundle or its "data" args are missing. Otherwise it stores the args, seeds
     * the state from them and launches five coroutines: camera updates with the session start,
     * room name, firmware state, firmware update prompts and a firmware version check.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        val bundle = requireNotNull(arguments)
        // Android 13 (API 33) and newer read the args through the typed getParcelable; older
        // versions use the untyped call, whose result the cast below checks.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraScreens.MtsCameraLive.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data")
        }
        // A missing value throws a NullPointerException and a value of another class throws a
        // ClassCastException; from here on the local args shadows the property.
        val args = (parcelable!! as CameraScreens.MtsCameraLive.Args).also { args = it }
        // Only isUpdating == true starts in Updating, so null counts as false. Example: cloudMode
        // OFF with the banner preference still true shows the subscription banner, and any other
        // mode hides it whatever the preference says.
        _state.value = _state.value.copy(
            cameraId = args.cameraId,
            cameraName = args.cameraName.orEmpty(),
            playerState = if (args.isUpdating == true) PlayerState.Waiting.Updating else PlayerState.Waiting.Loading,
            sosStatus = args.sosStatus ?: SosStatus(),
            cloudMode = args.cloudMode,
            isSubscriptionBannerVisible = args.cloudMode == Camera.Mode.OFF &&
                featuresPreferencesStore.isCameraSubscriptionBannerVisible(),
        )
        // With no camera id the chain gets flowOf(null), a single null value, so the session start
        // below still runs exactly once.
        val cameraUpdates = args.cameraId?.let { camerasRepository.trackCamera(it) } ?: flowOf(null)
        launch {
            // The session starts once, on the first camera value; later values only refresh the state.
            CameraUpdatesFlow(cameraUpdates, this@MtsCameraLiveViewModel).take(1).collect(SessionStartCollector(this@MtsCameraLiveViewModel))
            CameraUpdatesFlow(cameraUpdates, this@MtsCameraLiveViewModel).collect {}
        }
        launch {
            // If building the room name flow fails, the error is only logged and roomName keeps
            // its empty start value.
            runCatching { interactor.getRoomName(args.cameraType, args.cameraId, args.deviceId) }
                .onFailure(Timber::e)
                .getOrNull()
                ?.collect(RoomNameCollector(this@MtsCameraLiveViewModel))
        }
        launch {
            // updateAvailable follows every firmware state, but only Updating also changes the
            // player, and later firmware states do not move the player back out of Updating.
            cameraFirmwareContentHolder.firmwareState.collect { firmware ->
                _state.value = _state.value.copy(updateAvailable = firmware is CameraFirmwareState.UpdateAvailable)
                if (firmware is CameraFirmwareState.Updating) setPlayerState(PlayerState.Waiting.Updating)
            }
        }
        launch {
            cameraFirmwareContentHolder.showFirmwareUpdateModal.collect {
                val ui = _state.value
                // Blank parts are dropped before joining: cameraName "Hall" with a blank roomName
                // gives "Hall", and both set give "Hall, Kitchen".
                val title = listOf(ui.cameraName, ui.roomName).filter { !it.isNullOrBlank() }.joinToString(", ")
                _events.emit(MtsCameraEvent.ShowFirmwareUpdateDialog(title))
            }
        }
        launch {
            // A failed version check is only logged.
            runCatching {
                cameraFirmwareContentHolder.checkFirmwareVersion(args.cameraType, args.cameraId, args.deviceId, null)
            }.onFailure(Timber::e)
        }
    }

    /**
     * Wakes a sleeping battery camera first; a camera that does not wake shows as sleeping or
     * offline. A Zentarix camera needs no session (its live url is asked for by the fragment).
     */
    internal suspend fun startSession(cameraId: Int?, deviceId: String?) {
        val type = cameraType
        if (CameraType.isZentarixCamera(type)) return
        runCatching {
            if (CameraType.isBatteryCamera(type)) {
                setPlayerState(PlayerState.Waiting.Sleeping)
                interactor.batteryCameraWakeUp.checkBatteryCameraPowerState(cameraId, deviceId, type)
                // runCatching is inline, so this return leaves startSession itself: neither
                // onSuccess nor onFailure runs, and the player stays SleepingOrOffline.
                if (interactor.batteryCameraWakeUp.powerCheckState.value == CameraPowerCheckState.Failed) {
                    setPlayerState(PlayerState.Waiting.SleepingOrOffline)
                    return
                }
                // Goes back to Loading once the camera is awake, so the session wait shows as
                // loading instead of sleeping.
                setPlayerState(PlayerState.Waiting.Loading)
            }
            // The result's first value is the token emitted to cameraToken, and its second is the
            // session id that onCleared later stops.
            interactor.videoSession.startVideoSession(type, cameraId, deviceId, args?.isUpdating)
        }.onSuccess { session ->
            if (session == null) {
                setPlayerState(if (args?.isUpdating == true) PlayerState.Waiting.Updating else PlayerState.Waiting.Offline)
            } else {
                _state.value = _state.value.copy(sessionId = session.second)
                // The session id is stored before the token goes out, so it is already in the
                // state when the player can connect.
                _cameraToken.emit(session.first)
            }
        }.onFailure {
            // Any exception from the wake-up or session call ends here and shows the camera as
            // offline.
            Timber.e(it)
            setPlayerState(PlayerState.Waiting.Offline)
        }
    }

    fun isZentarixCamera(): Boolean = CameraType.isZentarixCamera(cameraType)

    fun handlePlayerEvent(event: CloudPlayerEvent) {
        when (event) {
            // Both events can signal the start; the guard keeps an existing Streaming state so
            // that its params (mute, record, intercom, photo) are not replaced by those of a new
            // Streaming().
            CloudPlayerEvent.CONNECTED, CloudPlayerEvent.STARTED -> if (_state.value.playerState !is PlayerState.Streaming) {
                setPlayerState(PlayerState.Streaming())
            }

            // An error drops the whole Streaming state, params included; every other event is
            // ignored.
            CloudPlayerEvent.ERROR -> setPlayerState(PlayerState.Waiting.Offline)
            else -> Unit
        }
    }

    fun initZentarixLiveUrl() {
        if (!isZentarixCamera()) return
        // Without an external camera id the user gets an error message and the player state stays
        // as it is.
        val cameraId = args?.externalCameraId ?: return showError()
        liveUrlJob?.cancel()
        liveUrlJob = launch {
            zentarixRepository.getLiveStreamUrl(cameraId).collect { url ->
                when (url) {
                    is LiveUrlState.LiveUrl -> {
                        // A url that arrives while the player is already streaming keeps the
                        // current params, so a refreshed url does not reset mute or record state;
                        // the first url starts from default Params().
                        val params = (_state.value.playerState as? PlayerState.Streaming)?.params ?: PlayerState.Streaming.Params()
                        setPlayerState(PlayerState.Streaming(params, url.url))
                    }

                    // An offline camera only changes the state, while a url error also shows an
                    // error message.
                    LiveUrlState.CameraOfflineError -> setPlayerState(PlayerState.Waiting.Offline)
                    LiveUrlState.LiveUrlError -> {
                        setPlayerState(PlayerState.Waiting.Offline)
                        showError()
                    }
                }
            }
        }
    }

    /**
     * Ignored unless the player is Streaming, like every change made through updateStreaming.
     */
    fun setBuffering(isBuffering: Boolean) = updateStreaming { it.copy(isBuffering = isBuffering) }

    /**
     * Takes a player state from outside and then acts on the record state it carries. Example:
     * SetVmSaveVideo ends in Stopped, a media scan of the temp file and RECORD_SAVED, while Error
     * ends in Stopped and an error message.
     */
    fun requestState(playerState: PlayerState) {
        setPlayerState(playerState)
        val record = (playerState as? PlayerState.Streaming)?.params?.videoRecordState
        if (record is FeatureState.VideoRecord.SetVmSaveVideo) saveVideo(record.tmpRecordFile)
        if (record == FeatureState.Error) {
            updateParams { it.copy(videoRecordState = FeatureState.Stopped) }
            showError()
        }
    }

    fun requestToggleMuteState() = updateParams { it.copy(isMuted = !it.isMuted) }

    /**
     * Ready asks the view to capture; savePhoto or getFileForPhoto later set it back to Stopped.
     */
    fun requestNeedCapturePhotoState() = updateParams { it.copy(capturePhotoState = FeatureState.PhotoCapture.Ready) }

    /** Starts a local record into the movies folder, or stops the running one. */
    fun requestToggleRecordState() {
        // Nothing happens unless the player is Streaming.
        val params = (_state.value.playerState as? PlayerState.Streaming)?.params ?: return
        if (params.videoRecordState is FeatureState.VideoRecord.Started) {
            // Stopping takes two steps: SetUiStop now and SetUiGetPath after the delay. The second
            // step goes through updateParams again, so it is dropped if the player has left
            // Streaming by then.
            updateParams { it.copy(videoRecordState = FeatureState.VideoRecord.SetUiStop) }
            _message.tryEmit(Message.RECORD_WILL_BE_SAVED)
            launch {
                delay(RECORD_STOP_DELAY_MS)
                updateParams { it.copy(videoRecordState = FeatureState.VideoRecord.SetUiGetPath) }
            }
            return
        }
        // Any record state other than Started, including Stopped or NoPermission, starts the
        // permission check that leads to UiReadyToStart with the storage path.
        launch {
            when (val permission = interactor.getStoragePermission()) {
                is StoragePermissionResult.Granted -> updateParams {
                    it.copy(videoRecordState = FeatureState.VideoRecord.UiReadyToStart(permission.storageDirectoryPath))
                }

                // Denied records NoPermission and opens the app settings; the next toggle asks for
                // permission again.
                StoragePermissionResult.Denied -> {
                    updateParams { it.copy(videoRecordState = FeatureState.NoPermission) }
                    _events.emit(MtsCameraEvent.OpenAppSettings)
                }
            }
        }
    }

    private fun saveVideo(path: String) {
        updateParams { it.copy(videoRecordState = FeatureState.Stopped) }
        imageSaver.scanMediaFile(File(path))
        _message.tryEmit(Message.RECORD_SAVED)
    }

    fun savePhoto(bitmap: Bitmap) {
        // The capture state is reset before saving, whatever the save result.
        updateParams { it.copy(capturePhotoState = FeatureState.PhotoCapture.Stopped) }
        launch {
            runCatching { imageSaver.saveToGallery(bitmap, photoName(), PHOTO_SUBFOLDER) }
                .onSuccess { _message.emit(Message.PHOTO_SAVED) }
                .onFailure { Timber.e(it); _message.emit(Message.ERROR) }
        }
    }

    /** Gives the fragment a file in the pictures folder for a Zentarix snapshot (on the main thread). */
    fun getFileForPhoto(onFile: (File) -> Unit) {
        updateParams { it.copy(capturePhotoState = FeatureState.PhotoCapture.Stopped) }
        launch {
            // getExternalFilesDir returns null when shared storage is unavailable, and the app's
            // internal files folder is used in that case.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
            val file = File(dir, "${photoName()}.jpg")
            withContext(Dispatchers.Main) { onFile(file) }
        }
    }

    /**
     * Reports the outcome of a save done outside this view model.
     */
    fun onPhotoSaved(isSaved: Boolean) {
        _message.tryEmit(if (isSaved) Message.PHOTO_SAVED else Message.ERROR)
    }

    fun scanMediaFile(file: File) = imageSaver.scanMediaFile(file)

    suspend fun checkAudioPermission(): Boolean =
        permissionRequester.requestPermission(Manifest.permission.RECORD_AUDIO)

    fun onIntercomClick(intercomState: IntercomButton.IntercomState) {
        // STARTED means this click stops the intercom; any other state starts it.
        if (intercomState == IntercomButton.IntercomState.STARTED) {
            if (isZentarixCamera()) zentarixRepository.stopPtt()
            updateParams { it.copy(intercomState = FeatureState.Intercom.Stopped) }
            return
        }
        launch {
            // Without audio permission the intercom state is left as it is and the app settings
            // open instead.
            if (!checkAudioPermission()) {
                _events.emit(MtsCameraEvent.OpenAppSettings)
                return@launch
            }
            if (isZentarixCamera()) {
                val cameraId = args?.externalCameraId ?: return@launch showError()
                // A capture error reported by the repository goes to hardStopIntercom.
                zentarixRepository.startPtt(cameraId) { error ->
                    Timber.e(error)
                    hardStopIntercom()
                }
            }
            // Started is set right after the startPtt call, for every camera type; a later error
            // callback sets it back to Stopped.
            updateParams { it.copy(intercomState = FeatureState.Intercom.Started) }
        }
    }

    /** The capture failed: the intercom is off and the user is told. */
    fun hardStopIntercom() {
        updateParams { it.copy(intercomState = FeatureState.Intercom.Stopped) }
        showError()
    }

    /**
     * Does nothing for other camera types, so the intercom state is only reset here for Zentarix
     * cameras.
     */
    fun stopZentarixPtt() {
        if (!isZentarixCamera()) return
        zentarixRepository.stopPtt()
        updateParams { it.copy(intercomState = FeatureState.Intercom.Stopped) }
    }

    fun showError() {
        _message.tryEmit(Message.ERROR)
    }

    fun goBack() = router.back()

    fun goToCameraSettings() {
        val args = args ?: return
        // isCameraUpdating is true only while the player shows Updating; a missing camera type
        // falls back to MTS_LANDEDEX, as it does in goToCameraInfo and onArchiveClick.
        router.navigateTo(
            CameraScreens.CameraSettings.Main(
                CameraScreens.CameraSettings.Main.Data(
                    cameraId = args.cameraId,
                    deviceId = args.deviceId,
                    isCameraUpdating = _state.value.playerState == PlayerState.Waiting.Updating,
                    cameraType = args.cameraType ?: CameraType.MTS_LANDEDEX,
                    cameraName = _state.value.cameraName,
                )
            )
        )
    }

    fun goToCameraInfo() {
        val args = args ?: return
        launch {
            // The details come back as a three-part value, read in order as model, serial number
            // and firmware version.
            runCatching { cameraFirmwareContentHolder.getCameraDetails(args.cameraId, args.deviceId, args.cameraType) }
                .onSuccess { (model, serialNumber, firmware) ->
                    val firmwareState = cameraFirmwareContentHolder.firmwareState.value
                    // The firmware state is read once, when the details arrive, and the cards are
                    // dismissed before navigating.
                    _events.emit(MtsCameraEvent.DismissCards)
                    router.navigateTo(
                        CameraScreens.CameraInfo(
                            CameraScreens.CameraInfo.Args(
                                cameraId = args.cameraId,
                                cameraName = _state.value.cameraName,
                                cameraModel = model,
                                cameraSerialNumber = serialNumber,
                                cameraFirmwareVersion = firmware,
                                cameraNewFirmwareVersion = (firmwareState as? CameraFirmwareState.UpdateAvailable)?.newVersion,
                                cameraType = args.cameraType ?: CameraType.MTS_LANDEDEX,
                                deviceId = args.deviceId,
                                showUpdateFromLive = true,
                                isCameraUpdateStarted = firmwareState is CameraFirmwareState.Updating,
                            )
                        )
                    )
                }
                .onFailure { Timber.e(it); showError() }
        }
    }

    fun onArchiveClick() {
        val args = args ?: return
        router.navigateTo(
            CameraScreens.MtsCameraArchive(
                CameraScreens.MtsCameraArchive.Data(
                    cameraType = args.cameraType ?: CameraType.MTS_LANDEDEX,
                    cameraId = args.cameraId,
                    deviceId = args.deviceId,
                    isClipProcessing = null,
                    isNavigatedFromLive = true,
                    externalCameraId = args.externalCameraId,
                    cloudMode = args.cloudMode,
                )
            )
        )
    }

    fun onSubscriptionBannerClick() {
        // Needs a device id and ignores the click without one; the current sosStatus is passed
        // along.
        val deviceId = args?.deviceId ?: return
        router.navigateTo(CameraScreens.CheckCameraSubscription(CheckCameraSubscriptionArgs(deviceId, _state.value.sosStatus)))
    }

    fun closeSubscriptionBanner() {
        // The preference is written first, so obtainArguments on a later opening of the screen
        // reads the banner as hidden.
        featuresPreferencesStore.setCameraSubscriptionBannerVisible(false)
        _state.value = _state.value.copy(isSubscriptionBannerVisible = false)
    }

    fun onSosClick() {
        launch {
            runCatching {
                // A null screen from the use case means there is nothing to open; a failure in
                // either call or in resolving the screen is only logged.
                val result = interactor.getSosScreenUseCase(interactor.sosStatusUseCase()) ?: return@launch
                router.navigateTo(sosScreenResolver(result, resources))
            }.onFailure(Timber::e)
        }
    }

    override fun onCleared() {
        // These values are read before super.onCleared; sessionId is the one stored by
        // startSession, or UNKNOWN_SESSION_ID if none was started.
        val cameraId = args?.cameraId
        val sessionId = _state.value.sessionId
        val type = cameraType
        if (cameraId != null) {
            // The screen's scope is gone by now: the session is closed on its own.
            CoroutineScope(Dispatchers.IO + NonCancellable).launch {
                runCatching { interactor.videoSession.stopVideoSession(type, cameraId, sessionId) }.onFailure(Timber::e)
            }
        }
        // Any Zentarix push-to-talk is stopped here, whether the intercom was started or not.
        if (isZentarixCamera()) zentarixRepository.stopPtt()
        super.onCleared()
    }

    /**
     * Replaces only playerState and keeps every other field of the UI state.
     */
    private fun setPlayerState(playerState: PlayerState) {
        _state.value = _state.value.copy(playerState = playerState)
    }

    private fun updateStreaming(change: (PlayerState.Streaming) -> PlayerState.Streaming) {
        // Any state other than Streaming makes this a no-op, so feature changes asked for while
        // waiting or offline are dropped.
        val streaming = _state.value.playerState as? PlayerState.Streaming ?: return
        setPlayerState(change(streaming))
    }

    /**
     * Example: updateParams { it.copy(isMuted = true) } copies the current Streaming with new
     * params, so only that one param changes.
     */
    private fun updateParams(change: (PlayerState.Streaming.Params) -> PlayerState.Streaming.Params) =
        updateStreaming { it.copy(params = change(it.params)) }

    /**
     * The current time in milliseconds, as in Home_Photo_1700000000000; savePhoto adds no
     * extension, while getFileForPhoto adds .jpg.
     */
    private fun photoName() = "Home_Photo_${System.currentTimeMillis()}"
}
