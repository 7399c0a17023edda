/*
 * Reads the screen's navigation arguments, hands the camera id, device id and device type to the
 * content holder, and then relays two of the holder's flows. Progress-overlay values become screen
 * events, and each updated power-mode key becomes an OK result. The list content and the sync
 * calls are delegated to the same holder, so this view model adds only argument parsing and the
 * relaying of those flows. Neither flow is collected until obtainArguments runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.viewModelScope

import com.xwray.groupie.Group

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsPowerModeContentHolder

class CameraSettingsPowerModeViewModel @Inject constructor(
    private val contentHolder: CameraSettingsPowerModeContentHolder,
) : BaseViewModel(),
    ContentHolder<List<Group>> by contentHolder,
    Sync<Unit> by contentHolder {

    /**
     * A buffered channel keeps an event emitted while nothing collects `events` and delivers it
     * once when collection resumes.
     */
    private val _events = Channel<CameraSettingsPowerModeEvent>(Channel.BUFFERED)
    val events: Flow<CameraSettingsPowerModeEvent>
        get() = _events.receiveAsFlow()

    /**
     * Throws if arguments is null or if "data" is missing or of another type, because of
     * requireNotNull, the non-null assertion and the cast.
     */
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        requireNotNull(arguments)
        // The typed getParcelable overload exists from API 33 on
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("data", CameraScreens.CameraSettings.SimpleSettingsArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Parcelable>("data")
        }
        val data = parcelable!! as CameraScreens.CameraSettings.SimpleSettingsArgs
        // The holder receives its ids before either flow is collected, and every call to
        // obtainArguments launches another pair of collectors.
        contentHolder.setArgs(data.cameraId, data.deviceId, data.deviceType)
        trackScreenUIEvents()
        trackPowerModeChanges()
    }

    /**
     * Each progress value is sent on the buffered channel, and the collection lives as long as
     * viewModelScope.
     */
    private fun trackScreenUIEvents() {
        contentHolder
            .progressOverlayEvent
            .onEach { _events.send(CameraSettingsPowerModeEvent.ProgressOverlay(it)) }
            .launchIn(viewModelScope)
    }

    private fun trackPowerModeChanges() {
        viewModelScope.launch {
            // collectLatest cancels work on an earlier key when a newer one arrives, and each key
            // is stored under "data" in the result bundle.
            contentHolder.updatedPowerModeKey.collectLatest { key ->
                val res = Bundle().apply { putString("data", key) }
                setOkResult(res, false)
            }
        }
    }

}
