/*
 * Shows the camera sound settings screen, turning each CameraSettingsSoundStateUi the view model
 * emits into a list of setting rows. onViewCreated first sets up the toolbar, RecyclerView and
 * card decoration, then attaches an anonymous ContentHandler to viewModel.state. The handler shows
 * exactly one of the progress, error or list views for each state. Each content state rebuilds the
 * whole row list. Switch taps and the sensitivity row call back into the view model, which emits a
 * new state, and that rebuilds the list again.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound

import android.os.Bundle
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.groupie.SettingsDescriptionUI
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerNoDividersDecoration
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsDataUI
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.views.CameraSettingsSwitchUi
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sound.state.CameraSettingsSoundStateUi

class CameraSettingsSoundFragment :
    BaseFragment<CameraSettingsSoundViewModel>(CameraSettingsSoundViewModel::class, R.layout.fragment_camera_settings) {

    private val binding: FragmentCameraSettingsBinding by viewBinding(FragmentCameraSettingsBinding::class.java)

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    /**
     * One adapter lives for the fragment instance and is attached again to each new RecyclerView.
     */
    private val adapter = GroupieAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.title = getString(R.string.camera_settings_sound)
            rvContent.adapter = adapter
            rvContent.layoutManager = LinearLayoutManager(this.context)
            // Only switch and data rows get the card background; SettingsDescriptionUI rows are
            // left out of viewTypes, so descriptions render outside the cards.
            rvContent.addItemDecoration(
                SectionCardLayerNoDividersDecoration(
                    context = this.context,
                    viewTypes = *intArrayOf(
                        CameraSettingsSwitchUi.layoutId,
                        CameraSettingsDataUI.layoutId
                    )
                )
            )
        }

        // Each callback hides the two views it does not need, so switching between states never
        // leaves two of them visible.
        object : ContentHandler<CameraSettingsSoundStateUi> {

            /**
             * State collection is tied to the view lifecycle, so it stops when the view is
             * destroyed.
             */
            override val lifecycleOwner: LifecycleOwner = viewLifecycleOwner

            override fun showProgress() = with(binding) {
                error.hide()
                progress.show()
                rvContent.hide()
            }

            /**
             * The error view is shown without using the throwable and with no retry action wired
             * here.
             */
            override fun showError(throwable: Throwable) = with(binding) {
                error.show()
                progress.hide()
                rvContent.hide()
            }

            override fun showContent(isInProgress: Boolean, content: CameraSettingsSoundStateUi) = with(binding) {
                rvContent.show()
                progress.hide()
                error.hide()

                // GroupieAdapter.update diffs the new list against the current one, so rows that
                // did not change are not rebound even though the whole list is rebuilt on every
                // state.
                adapter.update(
                    buildList<Group> {
                        // Example: when soundDetection is null or unchecked the list holds 2 rows,
                        // the switch and its description; when it is checked it holds 5 rows,
                        // adding the notification switch, its description and the sensitivity row.
                        add(
                            CameraSettingsSwitchUi(
                                title = getString(R.string.camera_settings_audio_detector),
                                switchState = content.soundDetection,
                                onSwitchClicked = { _, isChecked ->
                                    viewModel.changeSoundDetection(isChecked)
                                }
                            )
                        )

                        add(SettingsDescriptionUI(text = getString(R.string.camera_settings_sound_detection_description)))

                        // Notification and sensitivity settings are only offered while sound detection is on
                        if (content.soundDetection?.isChecked == true) {
                            add(
                                CameraSettingsSwitchUi(
                                    title = getString(R.string.camera_settings_sound_push_notifications),
                                    switchState = content.notifyOnSound,
                                    onSwitchClicked = { _, isChecked ->
                                        viewModel.changeSoundNotifications(isChecked)
                                    }
                                )
                            )

                            add(SettingsDescriptionUI(text = getString(R.string.camera_settings_sound_push_notifications_description)))

                            // rightText is null while the sound sensitivity is unknown; otherwise
                            // it shows the string from that value's descriptionResId.
                            add(
                                CameraSettingsDataUI(
                                    title = getString(R.string.camera_settings_audio_sensitivity_settings),
                                    rightText = content.sound?.let { getString(it.descriptionResId) },
                                    isArrowVisible = true,
                                    isItemEnabled = true,
                                    onClick = {
                                        viewModel.openSoundSensitivityScreen()
                                    }
                                )
                            )
                        }
                    }
                )
            }
        }.handle(viewModel.state)
    }
}
