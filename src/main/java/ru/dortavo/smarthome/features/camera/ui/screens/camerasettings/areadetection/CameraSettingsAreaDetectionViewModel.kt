/*
 * Backs the camera area detection settings screen by keeping one MtsCameraAreaDetectionUi state
 * that the screen observes. obtainArguments reads the screen arguments, fills the state with the
 * grid decoded from motionDetectionRegion, and starts a video session whose token and id feed
 * cameraToken and sessionId. Player events, the eraser toggle and the help toggles only rewrite
 * fields of that state. save hands the grid to SaveAreaDetectionUseCase and answers with
 * goBackEvent on success or errors on failure. onCleared stops the session, but only if one was
 * started.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.usecase.SaveAreaDetectionUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository

class CameraSettingsAreaDetectionViewModel @Inject constructor(
    private val camerasRepository: CamerasRepository,
    private val devicesRepository: DevicesRepository,
    private val saveAreaDetectionUseCase: SaveAreaDetectionUseCase,
    private val resources: ResourcesProvider
) : BaseViewModel(),
    ResourcesProvider by resources {
    /**
     * sessionId stays UNKNOWN_ID until startSession succeeds, and stopSession reads that value to
     * decide whether a session exists.
     */
    private val _state: MutableStateFlow<MtsCameraAreaDetectionUi> = MutableStateFlow(
        MtsCameraAreaDetectionUi(
            sessionId = UNKNOWN_ID,
            cameraId = null,
            playerState = PlayerState.LOADING,
            data = arrayListOf(),
            eraserMode = false,
            helpMode = false,
            cameraType = null,
            deviceType = null,
            deviceId = null,
        )
    )
    private val _goBackEvent = MutableSharedFlow<Unit>()
    private val _cameraToken = MutableStateFlow<String?>(null)
    private val _errors = MutableSharedFlow<Unit>()

    // Own scope so that stopping the session is not cancelled together with the view model
    private val stopSessionScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    val state get() = _state as Flow<MtsCameraAreaDetectionUi>

    val errors get() = _errors as Flow<Unit>

    /**
     * Emits nothing until startSession stores a token, so the player is never handed a null token.
     */
    val cameraToken get() = _cameraToken.filterNotNull() as Flow<String>

    val isNeedShowHelp: Flow<Boolean>
        get() = devicesRepository.trackNeedShowAreaDetectionHelp()

    val goBackEvent get() = _goBackEvent as Flow<Unit>

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // Arguments are required; a null bundle throws IllegalArgumentException before any state
        // is set.
        val bundle = requireNotNull(arguments)
        @Suppress("DEPRECATION")
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraScreens.CameraSettings.CameraAreaDetection.Args::class.java)
        } else {
            bundle.getParcelable("data")
        }
        // The bundle must hold Args under the key "data", otherwise this line throws.
        val data = parcelable!! as CameraScreens.CameraSettings.CameraAreaDetection.Args

        _state.value = _state.value.copy(
            cameraId = data.cameraId,
            data = motionDetectionRegionAsArrayList(data.motionDetectionRegion),
            cameraType = data.cameraType,
            deviceType = data.deviceType,
            deviceId = data.deviceId
        )
        startSession(data.cameraId)
    }

    override fun onCleared() {
        // The launched coroutine reads cameraId and sessionId from the state when it runs, after
        // this method returns.
        stopSessionScope.launch { stopSession() }
        super.onCleared()
    }

    fun disableShowAreaDetectionHelp() {
        devicesRepository.disableShowAreaDetectionHelp()
    }

    fun goBack() {
        router.back()
    }

    fun toggleEraser() {
        _state.value = _state.value.copy(eraserMode = !_state.value.eraserMode)
    }

    /**
     * A null cameraType leaves runCatching early with Unit, so nothing is saved, yet the result
     * counts as success and goBackEvent is emitted.
     */
    fun save(data: ArrayList<ArrayList<Int>>) {
        launch {
            runCatching {
                val state = _state.value
                val cameraType = state.cameraType ?: return@runCatching
                saveAreaDetectionUseCase(
                    cameraType = cameraType,
                    deviceType = state.deviceType,
                    deviceId = state.deviceId,
                    cameraId = state.cameraId,
                    data = data
                )
            }.onFailure {
                // Rethrowing cancellation lets it end the coroutine instead of reaching fold,
                // where it would become an errors event.
                if (it is CancellationException) throw it
            }.fold(
                onSuccess = { _goBackEvent.emit(Unit) },
                onFailure = { _errors.emit(Unit) }
            )
        }
    }

    fun handlePlayerEvent(event: CloudPlayerEvent) {
        // Only STARTED and ERROR are final; every other event shows the player as loading again.
        val playerState = when (event) {
            CloudPlayerEvent.STARTED -> PlayerState.ONLINE
            CloudPlayerEvent.ERROR -> PlayerState.OFFLINE
            else -> PlayerState.LOADING
        }
        _state.value = _state.value.copy(playerState = playerState)
    }

    fun showHelp() {
        _state.value = _state.value.copy(helpMode = true)
    }

    fun hideHelp() {
        _state.value = _state.value.copy(helpMode = false)
    }

    private fun startSession(cameraId: Int?) {
        launch {
            runCatching {
                // A null cameraId throws here, and that failure is handled like a repository
                // failure, setting the player to OFFLINE.
                camerasRepository.startVideoSession(cameraId!!)
            }.onFailure {
                if (it is CancellationException) throw it
            }.fold(
                onSuccess = { videoSession ->
                    if (videoSession != null) {
                        _cameraToken.value = videoSession.cameraToken
                        _state.value = _state.value.copy(sessionId = videoSession.id)
                    }
                },
                onFailure = {
                    _state.value = _state.value.copy(playerState = PlayerState.OFFLINE)
                }
            )
        }
    }

    private suspend fun stopSession() {
        val cameraId = _state.value.cameraId
        val sessionId = _state.value.sessionId
        // Without a stored session id there is nothing to stop, so the repository is not called.
        if (sessionId == UNKNOWN_ID) return

        // Failures other than cancellation are swallowed, so a failed stop raises no error event.
        runCatching {
            camerasRepository.stopVideoSession(cameraId!!, sessionId)
        }.onFailure {
            if (it is CancellationException) throw it
        }
    }

    /**
     * Each DELIMITER-separated part becomes one row, and each character becomes one cell. For
     * example, "01|1x" gives [[0,1],[1,0]], because a character that is not a decimal digit
     * becomes 0. An empty string gives a single empty row.
     */
    private fun motionDetectionRegionAsArrayList(motionDetectionRegion: String): ArrayList<ArrayList<Int>> =
        motionDetectionRegion
            .split(DELIMITER)
            .toTypedArray()
            .map { row ->
                ArrayList<Int>(row.length).apply {
                    repeat(row.length) { index ->
                        add(row[index].digitToIntOrNull() ?: 0)
                    }
                }
            } as ArrayList<ArrayList<Int>>

    companion object {
        private const val UNKNOWN_ID = -1
        // Public, so code outside this class can split or join regions with the same separator.
        const val DELIMITER = '|'
    }
}
