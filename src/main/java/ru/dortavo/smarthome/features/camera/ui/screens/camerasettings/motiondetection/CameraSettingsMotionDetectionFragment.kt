/*
 * Renders the camera motion detection settings and sends each toggle or tap back to the view model
 * as a ClickAction. Every state emitted by viewModel.state is passed to handle from
 * ContentHandler; this fragment implements showContent and onError for it. showContent rebuilds
 * the whole Groupie list each time from MotionDetectionStateUi, and adapter.update diffs it
 * against the current rows. The main switch is always present, and the push, siren and sensitivity
 * rows appear only while motion detection is loaded and switched on.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.groupie.SettingsDescriptionUI
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerNoDividersDecoration
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsDataUI
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.views.CameraSettingsSwitchUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.CameraSettingsMotionDetectionViewModel.ClickAction
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motiondetection.state.MotionDetectionStateUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2.MotionSensitivityLevel
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity.v2.getSensitivityText

class CameraSettingsMotionDetectionFragment :
    BaseFragment<CameraSettingsMotionDetectionViewModel>(
        CameraSettingsMotionDetectionViewModel::class,
        R.layout.fragment_camera_settings,
    ), ContentHandler<MotionDetectionStateUi> {
    private val binding by viewBinding(FragmentCameraSettingsBinding::class.java)
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.title = getString(R.string.camera_settings_motion_detector_detection)

            // The single-argument LinearLayoutManager lays items out vertically.
            rvContent.layoutManager = LinearLayoutManager(context)
            // Only the switch and data rows are given to the card decoration by layout id;
            // SettingsDescriptionUI rows are not.
            rvContent.addItemDecoration(
                SectionCardLayerNoDividersDecoration(
                    requireContext(),
                    viewTypes = *intArrayOf(
                        CameraSettingsSwitchUi.layoutId,
                        CameraSettingsDataUI.layoutId,
                    ),
                ),
            )

            rvContent.adapter = adapter

            // Collection starts with the fragment's start, and every state reaches handle here,
            // not in a separate setup call.
            collectOnStart(viewModel.state) { state -> handle(state) }
        }
    }

    /**
     * isInProgress is not used here: the list is made visible and progress and error are hidden
     * for every content state.
     */
    override fun showContent(isInProgress: Boolean, content: MotionDetectionStateUi) =
        with(binding) {
            rvContent.show()
            progress.hide()
            error.hide()

            adapter.update(
                buildList<Group> {
                    // The main switch takes isDataLoaded from the state, so it is listed even
                    // before data loads.
                    add(
                        CameraSettingsSwitchUi(
                            title = getString(R.string.camera_settings_motion_detector),
                            isDataLoaded = content.isDataLoaded,
                            switchState = content.motionDetection,
                            onSwitchClicked = { _, isChecked ->
                                viewModel.onItemClick(
                                    ClickAction.MotionDetection(isChecked),
                                )
                            },
                        ),
                    )

                    // A null motionDetection counts as off. For example, with isDataLoaded true
                    // and motionDetection checked, the list holds 7 groups (main switch, three
                    // descriptions, push and siren switches, sensitivity row); in any other case
                    // it holds only the main switch.
                    if (content.isDataLoaded && content.motionDetection?.isChecked == true) {
                        add(
                            SettingsDescriptionUI(getString(R.string.camera_settings_motion_detector_detection_description)),
                        )

                        // isDataLoaded is fixed to true because this branch runs only when
                        // content.isDataLoaded is true.
                        add(
                            CameraSettingsSwitchUi(
                                title = getString(R.string.camera_settings_motion_detector_push),
                                isDataLoaded = true,
                                switchState = content.notifyOnMotion,
                                onSwitchClicked = { _, isChecked ->
                                    viewModel.onItemClick(
                                        ClickAction.PushNotification(isChecked),
                                    )
                                },
                            ),
                        )
                        add(
                            SettingsDescriptionUI(getString(R.string.camera_settings_motion_detector_notification_description)),
                        )
                        add(
                            CameraSettingsSwitchUi(
                                title = getString(R.string.camera_settings_motion_detector_siren),
                                isDataLoaded = true,
                                switchState = content.sirenOnMotion,
                                onSwitchClicked = { _, isChecked ->
                                    viewModel.onItemClick(
                                        ClickAction.Siren(isChecked),
                                    )
                                },
                            ),
                        )
                        add(
                            SettingsDescriptionUI(getString(R.string.camera_settings_motion_detector_siren_description)),
                        )
                        // If MotionSensitivityLevel.fromInt returns null for the stored value,
                        // rightText is null. The click sends the current raw sensitivity value,
                        // whether or not it mapped to a level.
                        add(
                            CameraSettingsDataUI(
                                title = getString(R.string.camera_settings_motion_detector_sensitivity_title),
                                rightText = content.motionDetectionSensitivity
                                    .let { MotionSensitivityLevel.fromInt(it)?.let(::getSensitivityText) },
                                isItemEnabled = true,
                                onClick = {
                                    viewModel.onItemClick(
                                        ClickAction.Sensitivity(content.motionDetectionSensitivity),
                                    )
                                },
                            ),
                        )
                    }
                },
            )
        }

    /**
     * The throwable is not inspected: every error hides the list and progress and shows the error
     * view.
     */
    override fun onError(throwable: Throwable) = with(binding) {
        rvContent.hide()
        progress.hide()
        error.show()
    }
}
