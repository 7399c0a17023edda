/*
 * Builds a single radio group with one button per record mode and returns the user's pick as a
 * result bundle. The arguments supply the current mode, and refresh publishes the list to
 * listItems. Each button's callback stores selectedMode, which save later puts under the "data"
 * key.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.content

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.xwray.groupie.Group
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.groupie.SettingsRadioGroupUI
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.CameraSdCardRecordMode
import ru.dortavo.smarthome.features.camera.mapSdCardRecordModeToStringRes
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens

class CameraSettingsSdCardRecordModeViewModel @Inject constructor(
        resourcesProvider: ResourcesProvider
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    private var args: CameraScreens.CameraSettings.SdCardRecordMode.Args? = null
    private var selectedMode: CameraSdCardRecordMode? = null

    private val _listItems = MutableStateFlow(emptyList<Group>())
    val listItems: Flow<List<Group>> = _listItems

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // A null bundle makes requireNotNull throw an IllegalArgumentException.
        val bundle = requireNotNull(arguments)
        // The typed getParcelable overload is only available from API 33
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraScreens.CameraSettings.SdCardRecordMode.Args::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data")
        }
        // The !! throws a NullPointerException when the bundle holds nothing under "data".
        args = parcelable!! as CameraScreens.CameraSettings.SdCardRecordMode.Args
        refresh()
    }

    fun save() {
        // If nothing was picked on this screen, save sets no result, even though the mode from the
        // arguments shows as selected.
        val mode = selectedMode ?: return
        val data = bundleOf("data" to mode)
        setResult(Activity.RESULT_OK, data)
    }

    private fun refresh() {
        _listItems.value = makeList()
    }

    private fun makeList(): List<Group> {
        val radioButtons = CameraSdCardRecordMode.entries.map { mode ->
            val (titleRes, descriptionRes) = mapSdCardRecordModeToStringRes(mode)
            val title = getString(titleRes)
            val description = getString(descriptionRes)
            // A mode picked by the user wins over the one passed in the arguments
            val selected = selectedMode?.let { it == mode } ?: (mode == args?.currentMode)

            SettingsRadioGroupUI.RadioButtonData(
                title,
                description,
                selected,
                mode,
            ) { _, data ->
                selectedMode = data.payload as CameraSdCardRecordMode
            }
        }

        return listOf(
            SettingsRadioGroupUI(radioButtons)
        )
    }
}
