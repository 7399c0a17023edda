/*
 * Shows the audio detector sensitivity screen: a vertical card-decorated list plus a save button.
 * The list set-up matches the audio detector screen. A customised RecyclerListContentHandler also
 * drives the save button. The button is visible only while list content is shown and is hidden on
 * empty, progress and error states. A click goes to the view model's onSaveClicked, which does the
 * saving.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audiosensitivity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsWithSaveButtonBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

/**
 * Позволяет настроить чувствительность звукового детектора.
 */
class CameraSettingsAudioSensitivityFragment :
    BaseFragment<CameraSettingsAudioSensitivityViewModel>(
        viewModelClass = CameraSettingsAudioSensitivityViewModel::class,
        layoutId = R.layout.fragment_camera_settings_with_save_button
    ) {
    /**
     * Read only from methods that onViewCreated calls, after the view exists.
     */
    private val binding: FragmentCameraSettingsWithSaveButtonBinding by viewBinding(FragmentCameraSettingsWithSaveButtonBinding::class.java)

    /**
     * One adapter per fragment instance, attached again to each new RecyclerView.
     */
    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeToolbar()
        initializeRecyclerView()
        initializeSaveButton()
        // Runs last so the list and button are ready before the first state is rendered.
        handleContentUpdates()
    }

    private fun initializeToolbar() {
        with(binding.toolbar) {
            title = getString(R.string.camera_settings_audio_sensitivity_settings)
        }
    }

    private fun initializeRecyclerView() {
        binding.rvContent.adapter = adapter
        binding.rvContent.layoutManager = LinearLayoutManager(binding.rvContent.context, LinearLayoutManager.VERTICAL, false)
        binding.rvContent.addItemDecoration(
            SectionCardLayerDecoration(
                binding.rvContent.context
            )
        )
    }

    private fun initializeSaveButton() {
        // Only forwards the click; the view model does the saving and the navigation.
        binding.btnSave.setOnSingleClickListener {
            viewModel.onSaveClicked()
        }
    }

    private fun handleContentUpdates() {
        // Each override calls super first, so the base class still switches the list, error and
        // progress views, and then adjusts the button.
        object : RecyclerListContentHandler(
            viewLifecycleOwner,
            adapter,
            binding.rvContent,
            binding.error,
            binding.progress,
            errorAction = { viewModel.sync() }
        ) {
            override fun showContent(isInProgress: Boolean, content: List<Group>) {
                super.showContent(isInProgress, content)
                binding.btnSave.show()

                // When content arrives with isInProgress true, the list stays visible and the
                // button shows its loader, unlike showProgress, which hides the button entirely.
                if (isInProgress) binding.btnSave.enableLoader() else binding.btnSave.disableLoader()
            }

            override fun showEmpty() {
                super.showEmpty()
                // An empty list has nothing to save, so the button is hidden.
                binding.btnSave.hide()
            }

            override fun showProgress() {
                super.showProgress()
                // While the whole screen is loading, the button is hidden rather than put in
                // loader mode.
                binding.btnSave.hide()
            }

            override fun showError(error: Throwable) {
                super.showError(error)
                // On error, only the error view and its retry action remain usable.
                binding.btnSave.hide()
            }
        }.handle(viewModel.state)
    }
}
