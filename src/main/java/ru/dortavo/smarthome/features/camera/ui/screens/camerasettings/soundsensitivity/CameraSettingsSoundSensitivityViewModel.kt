/*
 * Drives a camera's sound-sensitivity settings screen. It reads the device's stored audio
 * detection sensitivity level, shows every Sound option as a radio cell with the stored one
 * checked, and on save sends the chosen option through the audio sensitivity use case.
 * obtainArguments must run first: it stores args and launches initCurrentSound, whose assignment
 * to currentSound triggers updateContent to publish the first state. Tapping a cell reassigns
 * currentSound, which rebuilds the list. Saving sets isInProgress, then navigates back on success
 * or shows an error on failure.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.soundsensitivity

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.content.ContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.kit.mtscellradiobutton.MtsCellRadioButtonUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraAudioSensitivityUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.SensitivityHolder
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.devices.domain.getInt

class CameraSettingsSoundSensitivityViewModel @Inject constructor(
    private val devicesRepository: DevicesRepository,
    private val cameraAudioSensitivityUseCase: CameraAudioSensitivityUseCase,
    resourcesProvider: ResourcesProvider,
) : BaseViewModel(), ContentHolder<List<MtsCellRadioButtonUi>>, ResourcesProvider by resourcesProvider {

    private var args: CameraScreens.CameraSettings.SimpleSettingsArgs? = null

    /**
     * The setter rebuilds the whole list on every assignment, including null, so the state is
     * published once init finishes even when no level was found; in that case no cell is checked.
     */
    private var currentSound: SensitivityHolder.Sound? = null
        set(value) {
            field = value
            updateContent()
        }

    private val _state = MutableStateFlow<ContentState<List<MtsCellRadioButtonUi>>?>(null)
    /**
     * Collectors receive nothing until the first updateContent, because the initial null is
     * filtered out.
     */
    override val state: Flow<ContentState<List<MtsCellRadioButtonUi>>>
        get() = _state.filterNotNull()

    /**
     * Recomputed on each read and read only while saving; it throws if args is unset or the device
     * type gives no CameraType.
     */
    private val cameraType: CameraType
        get() = args?.deviceType?.let { CameraType.getCameraTypeByDevice(it) }
            ?: error("Illegal deviceType ${args?.deviceType}")

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        val bundle = requireNotNull(arguments)
        // From API 33 the typed overload is used; older versions fall back to the deprecated
        // untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("data", CameraScreens.CameraSettings.SimpleSettingsArgs::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("data")
        }
        // A missing or differently typed "data" entry throws here.
        args = parcelable!! as CameraScreens.CameraSettings.SimpleSettingsArgs

        launch {
            initCurrentSound()
        }
    }

    fun save() {
        launchSuspendCatching(
            onFailure = { onSaveFailed() },
            onSuccess = { onSaveSucceed() },
            action = ::saveAction,
        )
    }

    private suspend fun initCurrentSound() {
        // Without a device id this returns early, currentSound is never assigned, and the screen
        // gets no content.
        val id = args?.deviceId ?: return
        val device = devicesRepository.getDevice(id)
        val level = device
            ?.properties
            ?.getInt(PropertyNames.AUDIO_DETECTION_SENSITIVITY_LEVEL.key)
        // A missing level, or one with no matching Sound, leaves currentSound null.
        val sensitivityEnum = level?.let { SensitivityHolder.Sound.getBySensitivityNullable(it) }
        currentSound = sensitivityEnum
    }

    suspend fun saveAction() {
        // The update does nothing while the state is still null.
        _state.update { it?.copy(isInProgress = true) }
        // When nothing is selected, no request is sent.
        currentSound?.let { saveAudioSensitivity(it) }
    }

    private fun onSaveSucceed() {
        _state.update { it?.copy(isInProgress = false) }
        router.back()
    }

    private fun onSaveFailed() {
        _state.update { it?.copy(isInProgress = false) }
        showError(this)
    }

    private fun updateContent() {
        _state.value = ContentState(
            content = SensitivityHolder.Sound.entries.map { it.toUi() },
            isInProgress = false,
        )
    }

    private suspend fun saveAudioSensitivity(currentSound: SensitivityHolder.Sound) {
        cameraAudioSensitivityUseCase.invoke(
            cameraType,
            args?.deviceType,
            args?.deviceId,
            null,
            currentSound,
        )
    }

    /**
     * The cell is checked only for the entry equal to currentSound. Its click lambda captures this
     * entry, so tapping it assigns it and re-renders every cell.
     */
    private fun SensitivityHolder.Sound.toUi(): MtsCellRadioButtonUi = MtsCellRadioButtonUi(
        getString(descriptionResId),
        getString(R.string.camera_settings_audio_input, sensitivity),
        this == currentSound,
        20,
        { currentSound = this },
    )
}
