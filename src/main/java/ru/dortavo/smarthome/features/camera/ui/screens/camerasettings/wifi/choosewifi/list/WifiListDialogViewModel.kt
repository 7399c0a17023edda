/*
 * Builds the state for the Wi-Fi list dialog. The state starts as in progress and is replaced once
 * obtainArguments parses the Args parcelable stored under "data". Each SSID in Args becomes a row,
 * and tapping a row sets an OK result carrying that SSID. When the arguments are absent, an error
 * is shown and router::back is passed along with it.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.list

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens

class WifiListDialogViewModel @Inject constructor(
    private val resourcesProvider: ResourcesProvider
) : BaseViewModel(), ContentHolder<List<Group>>,
    ResourcesProvider by resourcesProvider {

    /**
     * Starting in progress keeps the progress bar visible until obtainArguments replaces the
     * state.
     */
    private val _state = MutableStateFlow(ContentState<List<Group>>(isInProgress = true))
    override val state: Flow<ContentState<List<Group>>>
        get() = _state

    @Suppress("DEPRECATION")
    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        val args: CameraScreens.CameraSettings.WiFiListDialog.Args? = arguments?.let {
            // API 33 and later use the typed getParcelable. Older versions fall back to the
            // deprecated untyped call, which is why the deprecation warning is suppressed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data", CameraScreens.CameraSettings.WiFiListDialog.Args::class.java)
            } else {
                it.getParcelable("data")
            }
        }

        if (args != null) {
            _state.value = ContentState(
                content = args.ssidList.toUi()
            )
        } else {
            // In this branch the state stays in progress.
            showError(resourcesProvider, router::back)
        }
    }

    /**
     * Every row shares the setResult callback. For example, ["Home", "Guest"] gives two rows, and
     * tapping "Guest" calls setResult("Guest").
     */
    private fun List<String>.toUi(): List<WifiListDialogUi> {
        return map { ssidDevice ->
            WifiListDialogUi(ssidDevice, ::setResult)
        }
    }

    private fun setResult(ssidResult: String) {
        // The result uses the same "data" key under which the arguments arrived.
        setOkResult(bundleOf("data" to ssidResult))
    }
}
