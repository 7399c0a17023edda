/*
 * Backs a camera's Wi-Fi network list screen: it reads navigation arguments from the Bundle,
 * passes the camera id, current SSID and camera type to the content holder, and exposes the
 * holder's list content, sync and current SSID. Content and sync calls are delegated to that same
 * holder object, so all screen state lives there.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi

import android.os.Build
import android.os.Bundle
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens

class CameraSettingsWiFiListViewModel @Inject constructor(
    val contentHolder: CameraSettingsWiFiListContentHolder,
    val camerasRepository: CamerasRepository,
) : BaseViewModel(), ContentHolder<List<Group>> by contentHolder, Sync<Unit> by contentHolder {

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A null Bundle or a missing "data" entry returns early, and the holder then gets no
        // arguments.
        val args = arguments?.let {
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the deprecated untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", CameraScreens.CameraSettings.WiFiList.Args::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<CameraScreens.CameraSettings.WiFiList.Args>("data")
            }
        } ?: return
        contentHolder.setArguments(args.cameraId, args.currentSsid, args.cameraType)
    }

    /**
     * Passes the holder's flow through unchanged.
     */
    val currentSsid: Flow<String?>
        get() = contentHolder.currentSsid

    // Emits once each time the state switches to not being in progress.
    val hideRefreshEvent: Flow<Unit>
        get() = state
            .map { !it.isInProgress }
            .distinctUntilChanged()
            .filter { it }
            .map { Unit }
}
