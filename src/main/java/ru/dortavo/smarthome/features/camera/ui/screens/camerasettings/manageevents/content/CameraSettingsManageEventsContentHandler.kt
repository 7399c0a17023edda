/*
 * Builds the list of rows for the camera event-management settings screen from a
 * CameraSettingsManageEventStateUi and puts it into a Groupie adapter. Each showContent call
 * rebuilds every row from the state it is given. The rows are a master detection switch, a motion
 * checkbox and its sensitivity row, an optional siren checkbox, and a sound checkbox and its
 * sensitivity row, with spacers between the groups. Taps do not change anything here. They become
 * CameraSettingsManageEventsAction values passed to onAction, and the updated state comes back
 * through the next showContent call. The only state kept between calls is whether the siren row
 * was shown last time, and it decides whether the adapter is replaced or diffed.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.groupie.SeparatorUI
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.SwitchState
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.CameraSettingsMapper
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsDataUI
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.SensitivityHolder
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.views.CameraSettingsCheckboxUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.views.CameraSettingsSwitchUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.CameraSettingsManageEventsAction

/**
 * Writes into the adapter it is given and reads all strings from context. cameraSettingsMapper is
 * used only for the sound sensitivity text of cameras that fail the isZentarixCamera check.
 */
internal class CameraSettingsManageEventsContentHandler(
    override val lifecycleOwner: LifecycleOwner,
    private val adapter: GroupAdapter<*>,
    private val context: Context,
    private val cameraSettingsMapper: CameraSettingsMapper,
    private val onAction: (CameraSettingsManageEventsAction) -> Unit
) : ContentHandler<CameraSettingsManageEventStateUi> {

    /**
     * Siren visibility from the previous render. It stays null until the first showContent call,
     * so that first call always goes through replaceAll.
     */
    private var wasSirenVisible: Boolean? = null

    override fun showContent(
        isInProgress: Boolean,
        content: CameraSettingsManageEventStateUi
    ) {
        // The siren row exists only while motion detection is checked and the camera is not
        // Zentarix. So unchecking motion removes a row and changes the list length.
        val isSirenVisible = content.isMotionDetectionEnabled.isChecked && !CameraType.isZentarixCamera(content.cameraType)

        val newItemsList = mutableListOf<Group>()
        newItemsList.add(
            element = CameraSettingsSwitchUi(
                title = context.getString(
                    if (CameraType.isZentarixCamera(content.cameraType)) {
                        R.string.camera_settings_events_detection
                    } else {
                        R.string.camera_settings_event_management
                    }
                ),
                // Hint to turn on a detector, otherwise the offline warning when the camera is offline
                subtitle = context.getString(
                    if (CameraType.isZentarixCamera(content.cameraType)) {
                        R.string.camera_settings_turn_on_motion_or_sound
                    } else {
                        R.string.camera_settings_turn_on_events
                    }
                )
                    .takeIf {
                        // Order of precedence for the subtitle. If both detectors are unchecked,
                        // the turn-on hint is shown even when the camera is offline. If either
                        // detector is checked and the camera is offline, the offline title is
                        // shown. If either is checked and the camera is online, the subtitle is
                        // null.
                        !content.isMotionDetectionEnabled.isChecked && !content.isSoundDetectionEnabled.isChecked
                    }
                    ?: context.getString(R.string.camera_switch_wifi_offline_error_title)
                        .takeIf { !content.isOnline },
                switchState = content.isDetectionEnabled,
                overriddenHorizontalPadding = SWITCH_HORIZONTAL_PADDING,
                onSwitchClicked = { _, isChecked ->
                    if (content.isDetectionEnabled.isEnabled) {
                        // Clicks while isDetectionEnabled.isEnabled is false are dropped, and no
                        // action is emitted. Motion, siren and sound clicks are always forwarded.
                        onAction(CameraSettingsManageEventsAction.DetectionEnabled(isChecked))
                    }
                }
            )
        )

        // Separators are told apart only by their order value: 0, 1 and 2 here. Their height is
        // given in dp, unlike the horizontal paddings, which are already in pixels.
        newItemsList.add(
            element = SeparatorUI(
                heightDp = INNER_VERTICAL_PADDING,
                order = 0
            )
        )

        newItemsList.add(
            element = CameraSettingsCheckboxUi(
                title = context.getString(
                    if (CameraType.isZentarixCamera(content.cameraType)) {
                        R.string.camera_settings_manage_events_motion
                    } else {
                        R.string.camera_settings_motion_detector
                    }
                ),
                subtitle = context.getString(R.string.camera_settings_motion_detector_description).takeIf {
                    // Non-Zentarix cameras get the extra description. For Zentarix it is null.
                    !CameraType.isZentarixCamera(content.cameraType)
                },
                switchState = content.isMotionDetectionEnabled,
                overriddenHorizontalPadding = INNER_HORIZONTAL_PADDING,
                onSwitchClicked = { _, isChecked ->
                    onAction(CameraSettingsManageEventsAction.MotionDetectionEnabled(isChecked))
                }
            )
        )
        // This row is enabled even when motion detection is unchecked. The tap sends
        // MotionSensitivity with no value, so choosing the level happens outside this handler. The
        // displayed number is the level of the DigitalSensitivity entry matched to
        // motionSensitivityLevel.
        newItemsList.add(
            element = CameraSettingsDataUI(
                title = context.getString(R.string.camera_settings_motion_detector_sensitivity_title),
                rightText = SensitivityHolder.DigitalSensitivity.getBySensitivity(content.motionSensitivityLevel).level.toString(),
                isItemEnabled = true,
                overriddenHorizontalPadding = INNER_HORIZONTAL_PADDING,
                order = 0,
                onClick = {
                    onAction(CameraSettingsManageEventsAction.MotionSensitivity)
                }
            )
        )

        // The siren row sits between the motion sensitivity row and the second separator. When it
        // is shown, every later row moves down one position.
        if (isSirenVisible) {
            // The siren checkbox uses its own isSirenEnabled state. It can keep that state while
            // hidden, because hiding it depends only on the motion check and the camera type.
            newItemsList.add(
                element = CameraSettingsCheckboxUi(
                    title = context.getString(R.string.camera_settings_motion_detector_siren),
                    subtitle = context.getString(R.string.camera_settings_siren_description_2),
                    switchState = content.isSirenEnabled,
                    overriddenHorizontalPadding = INNER_HORIZONTAL_PADDING,
                    onSwitchClicked = { _, isChecked ->
                        onAction(CameraSettingsManageEventsAction.MotionSirenEnabled(isChecked))
                    }
                )
            )
        }

        newItemsList.add(
            element = SeparatorUI(
                heightDp = INNER_VERTICAL_PADDING,
                order = 1
            )
        )

        // Mirrors the motion checkbox. The title switches on the camera type, and the description
        // subtitle is null for cameras that pass isZentarixCamera.
        newItemsList.add(
            element = CameraSettingsCheckboxUi(
                title = context.getString(
                    if (CameraType.isZentarixCamera(content.cameraType)) {
                        R.string.camera_settings_manage_events_sound
                    } else {
                        R.string.camera_settings_audio_detector
                    }
                ),
                subtitle = context.getString(R.string.camera_settings_audio_detector_activation_description_2).takeIf {
                    !CameraType.isZentarixCamera(content.cameraType)
                },
                switchState = content.isSoundDetectionEnabled,
                overriddenHorizontalPadding = INNER_HORIZONTAL_PADDING,
                onSwitchClicked = { _, isChecked ->
                    onAction(CameraSettingsManageEventsAction.SoundDetectionEnabled(isChecked))
                }
            )
        )
        // Zentarix cameras show the sound level on the same digital scale as motion. Other cameras
        // map it to text through the mapper. The row reuses the motion sensitivity title.
        newItemsList.add(
            element = CameraSettingsDataUI(
                title = context.getString(R.string.camera_settings_motion_detector_sensitivity_title),
                rightText = if (CameraType.isZentarixCamera(content.cameraType)) {
                    SensitivityHolder.DigitalSensitivity.getBySensitivity(content.soundSensitivityLevel).level.toString()
                } else {
                    // For other cameras, cameraSettingsMapper turns the raw soundSensitivityLevel
                    // into display text instead of the digital level number.
                    cameraSettingsMapper.fromSoundSensitivityToString(content.soundSensitivityLevel)
                },
                isItemEnabled = true,
                overriddenHorizontalPadding = INNER_HORIZONTAL_PADDING,
                order = 1,
                onClick = {
                    onAction(CameraSettingsManageEventsAction.SoundSensitivity)
                }
            )
        )

        newItemsList.add(
            element = SeparatorUI(
                heightDp = INNER_VERTICAL_PADDING,
                order = 2
            )
        )

        // A change in siren visibility shifts the items, so the list is replaced instead of diffed
        when (wasSirenVisible) {
            // First render, so there is no earlier list in this handler to compare against.
            null -> {
                adapter.replaceAll(newItemsList.toList())
            }
            isSirenVisible -> {
                // Same siren visibility as last time, so the list has the same length and row
                // order. Groupie's updateAsync diffs the new groups against the current ones in
                // the background.
                adapter.updateAsync(newItemsList.toList())
            }
            else -> {
                // Siren visibility changed since the last render. For example, unchecking motion
                // on a non-Zentarix camera takes the list from 9 rows to 8.
                adapter.replaceAll(newItemsList.toList())
            }
        }
        // Recorded only after dispatching, so the next call compares against the list that was
        // just submitted.
        wasSirenVisible = isSirenVisible
    }

    companion object {

        /**
         * Passed as heightDp, so it stays a dp count and is not converted here.
         */
        private const val INNER_VERTICAL_PADDING = 8

        /**
         * Converted to pixels once, when the companion object is initialised. Only the master
         * switch uses it.
         */
        private val SWITCH_HORIZONTAL_PADDING = fromDpToPx(4)
        /**
         * Shared by every checkbox and data row. They are given 12 dp where the master switch is
         * given 4 dp.
         */
        private val INNER_HORIZONTAL_PADDING = fromDpToPx(12)

    }

}
