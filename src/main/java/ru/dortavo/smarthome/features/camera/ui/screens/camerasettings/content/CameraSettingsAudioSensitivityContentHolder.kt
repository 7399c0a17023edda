/*
 * Builds the audio detection sensitivity settings screen as a list of groupie items: a slider,
 * then either an info banner for Zentarix cameras or a plain description for all other camera
 * types. setArgs must run before syncContent, because getSensitivity force-unwraps the stored
 * argument values. syncContent resolves the starting sensitivity and stores it in
 * currentSensitivity. The slider callbacks then overwrite that value as the user moves the slider.
 * saveSensitivity sends the latest value through the use case, tracks progress in contentState,
 * and on the main thread either runs the success callback or opens the error modal.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import com.xwray.groupie.Group

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.telvolin.design.enums.BannerInfoIcon
import ru.telvolin.design.enums.BannerType
import ru.telvolin.design.models.BannerBackgroundState
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.groupie.BannerUi
import ru.dortavo.smarthome.core.ui.groupie.SettingsDescriptionUI
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.usecase.CameraAudioSensitivityUseCase
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens

/**
 * Delegating ResourcesProvider to the injected instance lets getString be called directly inside
 * the builders.
 */
class CameraSettingsAudioSensitivityContentHolder @Inject constructor(
    private val router: Router,
    private val cameraRepository: CamerasRepository,
    private val cameraAudioSensitivityUseCase: CameraAudioSensitivityUseCase,
    private val resourcesProvider: ResourcesProvider
) : BaseContentHolder<List<Group>>(), ResourcesProvider by resourcesProvider {

    private val _content = MutableStateFlow<List<@JvmSuppressWildcards Group>>(emptyList())
    /**
     * Screens observe this read-only view, and only syncContent replaces the list behind it.
     */
    override val content: Flow<List<@JvmSuppressWildcards Group>> = _content

    private var cameraType: CameraType? = null
    private var deviceType: Int? = null
    private var deviceId: String? = null
    private var cameraId: Int? = null
    private var audioDetectionSensitivity: Int? = null

    /**
     * getSensitivity sets this during syncContent, and slider changes replace it; saveSensitivity
     * sends whatever value it holds at that moment.
     */
    private var currentSensitivity: SensitivityHolder? = null

    override suspend fun syncContent(force: Boolean) {
        _content.value = buildList {
            // The call to getSensitivity is evaluated first, so currentSensitivity is already set
            // when buildSliderUI force-unwraps it in the fallback branch.
            add(buildSliderUI(getSensitivity(cameraType, cameraId)))

            if (CameraType.isZentarixCamera(cameraType)) {
                add(
                    BannerUi(
                        text = getString(R.string.camera_settings_sensitivity_description),
                        bannerType = BannerType.TERTIARY,
                        backgroundState = BannerBackgroundState.GREY,
                        icon = BannerInfoIcon.INFO
                    )
                )
            } else {
                add(SettingsDescriptionUI(getString(R.string.camera_settings_audio_sensitivity_description)))
            }
        }
    }

    fun setArgs(args: CameraScreens.CameraSettings.DetectionSensitivityArgs) {
        cameraId = args.cameraId
        cameraType = args.cameraType
        // deviceType is derived from the camera type, not taken directly from args.
        deviceType = CameraType.getDeviceType(args.cameraType)
        deviceId = args.deviceId
        audioDetectionSensitivity = args.sensitivity
    }

    suspend fun saveSensitivity(onSuccess: () -> Unit) {
        runCatching {
            // Setting progress inside runCatching means a failure here also reaches the error
            // branch below.
            contentState.value = contentState.value.copy(isInProgress = true)

            // When cameraType is null, the use case is skipped and the block still completes as a
            // success.
            cameraType?.let {
                cameraAudioSensitivityUseCase.invoke(
                    cameraType = it,
                    deviceType = deviceType,
                    deviceId = deviceId,
                    cameraId = cameraId,
                    currentSensitivity = currentSensitivity
                )
            }
        }
            .onFailure { error ->
                // Cancellation is propagated instead of being shown as a save error
                if (error is CancellationException) throw error
            }
            .onSuccess {
                // Progress is cleared on the calling context, and only the callback is moved to
                // the main thread.
                contentState.value = contentState.value.copy(isInProgress = false)
                onMain {
                    onSuccess()
                }
            }
            .onFailure {
                // Both the progress reset and the error navigation run on the main thread, after
                // cancellation has already been rethrown above.
                onMain {
                    contentState.value = contentState.value.copy(isInProgress = false)
                    router.navigateTo(SimpleModalScreen.error(resourcesProvider))
                }
            }
    }

    /**
     * The branch order matches getSensitivity: MTS AI first, then Zentarix, then the rest. That
     * keeps each cast below matching the subtype getSensitivity returned for the same cameraType.
     */
    private fun buildSliderUI(
        currentSensitivity: SensitivityHolder
    ): CameraSettingsSliderUI = if (CameraType.isMtsAiBackendCamera(cameraType)) {
        // Each Sound entry becomes one snap point, and the slider range runs from the first
        // entry's level to the last entry's level, with no text input.
        CameraSettingsSliderUI(
            from = SensitivityHolder.Sound.entries.first().level,
            to = SensitivityHolder.Sound.entries.last().level,
            step = SLIDER_STEP,
            pointCount = SensitivityHolder.Sound.entries.size,
            initialValue = (currentSensitivity as SensitivityHolder.Sound).level,
            attachToPoints = true,
            showInput = false,
            needSoundLabel = false,
            onChangeValue = { sensitivity ->
                runCatching {
                    // A level that getByLevel rejects replaces the whole contentState with an
                    // error state rather than copying the current one.
                    this.currentSensitivity = SensitivityHolder.Sound.getByLevel(sensitivity)
                }.onFailure { error ->
                    contentState.value = ContentState(error = error)
                }
            }
        )
    } else if (CameraType.isZentarixCamera(cameraType)) {
        CameraSettingsSliderUI(
            from = SensitivityHolder.DigitalSensitivity.entries.first().level,
            to = SensitivityHolder.DigitalSensitivity.entries.last().level,
            step = SLIDER_STEP,
            pointCount = SensitivityHolder.DigitalSensitivity.entries.size,
            initialValue = (currentSensitivity as SensitivityHolder.DigitalSensitivity).level,
            attachToPoints = true,
            showInput = false,
            needSoundLabel = false,
            onChangeValue = { level ->
                runCatching {
                    // The slider value is mapped back by level, the same way the initial value is
                    // shown.
                    this.currentSensitivity = SensitivityHolder.DigitalSensitivity.getByLevel(level)
                }.onFailure { error ->
                    contentState.value = ContentState(error = error)
                }
            }
        )
    } else {
        // With a range of 50 to 90 and a step of 10, pointCount is (90 - 50) / 10 + 1 = 5 snap
        // points.
        CameraSettingsSliderUI(
            from = SLIDER_FROM_VALUE,
            to = SLIDER_TO_VALUE,
            step = SLIDER_STEP,
            pointCount = ((SLIDER_TO_VALUE - SLIDER_FROM_VALUE) / SLIDER_STEP) + 1,
            initialValue = currentSensitivity.sensitivity,
            label = getString((currentSensitivity as SensitivityHolder.Sound).descriptionResId),
            inputSuffix = getString(
                R.string.camera_settings_audio_input_suffix,
                this.currentSensitivity!!
            ),
            needSoundLabel = true,
            attachToPoints = true,
            showInput = true,
            onChangeValue = { sensitivity ->
                runCatching {
                    // This branch maps the slider value through getBySensitivity, while the
                    // Sound-based MTS AI branch maps through getByLevel.
                    this.currentSensitivity = SensitivityHolder.Sound.getBySensitivity(sensitivity)
                }.onFailure { error ->
                    contentState.value = ContentState(error = error)
                }
            }
        )
    }

    /**
     * Resolves the starting sensitivity and, as a side effect, stores it in currentSensitivity;
     * the branches are tested in the same order as in buildSliderUI.
     */
    private suspend fun getSensitivity(
        cameraType: CameraType?,
        cameraId: Int?
    ): SensitivityHolder = if (CameraType.isMtsAiBackendCamera(cameraType)) {
        // MTS AI and Zentarix cameras take their value from the screen arguments, so setArgs must
        // have supplied a non-null sensitivity.
        SensitivityHolder.Sound.getBySensitivity(
            audioDetectionSensitivity!!
        ).also { currentSensitivity = it }
    } else if (CameraType.isZentarixCamera(cameraType)) {
        SensitivityHolder.DigitalSensitivity.getBySensitivity(
            audioDetectionSensitivity!!
        ).also { currentSensitivity = it }
    } else {
        // Other cameras fetch their settings from the repository, and the stored value is treated
        // as a level rather than a sensitivity. A null cameraId or a null stored value throws
        // here.
        SensitivityHolder.Sound.getByLevel(
            cameraRepository.getCameraSettings(cameraId!!)
                .audioDetectionSensitivity!!
        ).also { currentSensitivity = it }
    }

    /**
     * The range constants apply only to the fallback slider, while SLIDER_STEP is shared by all
     * three sliders.
     */
    private companion object {
        const val SLIDER_FROM_VALUE = 50
        const val SLIDER_TO_VALUE = 90
        const val SLIDER_STEP = 10
    }
}
