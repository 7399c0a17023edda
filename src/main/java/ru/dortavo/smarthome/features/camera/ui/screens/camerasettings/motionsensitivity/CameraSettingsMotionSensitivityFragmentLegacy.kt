/*
 * Shows the legacy camera motion sensitivity settings screen as a Groupie list with card section
 * decorations, a toolbar title and a save button. onViewCreated sets up the toolbar, the list and
 * the button, then subscribes a content handler to the view model's state; that handler drives the
 * list, error and progress views. The save button is visible only while content is shown, and it
 * shows a loader while that content is in progress. Tapping the button asks the view model to
 * save, and the error view's action re-syncs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motionsensitivity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsWithSaveButtonBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class CameraSettingsMotionSensitivityFragmentLegacy :
    BaseFragment<CameraSettingsMotionSensitivityViewModelLegacy>(
        CameraSettingsMotionSensitivityViewModelLegacy::class,
        ru.dortavo.smarthome.R.layout.fragment_camera_settings_with_save_button,
    ) {

    private val binding by viewBinding(FragmentCameraSettingsWithSaveButtonBinding::class.java)
    /**
     * One adapter per fragment instance; it is attached to the RecyclerView and also passed to the
     * content handler together with the list.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() = CameraComponentHolder.screenComponent.inject(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeToolbar()
        initializeRecyclerView()
        initializeSaveButton()
        // Runs last, so the list and the button are already set up when the first state arrives.
        handleContentUpdates()
    }

    private fun initializeToolbar() {
        binding.toolbar.title = getString(ru.dortavo.smarthome.R.string.camera_settings_motion_sensitivity)
    }

    private fun initializeRecyclerView() = with(binding.rvContent) {
        adapter = this@CameraSettingsMotionSensitivityFragmentLegacy.adapter
        layoutManager = LinearLayoutManager(context)
        addItemDecoration(
            SectionCardLayerDecoration(
                context
            )
        )
    }

    private fun initializeSaveButton() {
        binding.btnSave.setOnSingleClickListener { viewModel.onSaveClicked() }
    }

    private fun handleContentUpdates() {
        object : RecyclerListContentHandler(
            viewLifecycleOwner,
            adapter,
            binding.rvContent,
            binding.error,
            binding.progress,
            errorAction = { viewModel.sync() }
        ) {
            override fun showContent(
                isInProgress: Boolean,
                content: List<Group>
            ) {
                super.showContent(isInProgress, content)

                // show() runs on every content update, which undoes the hide() called by the
                // empty, progress and error states.
                binding.btnSave.show()
                // With content already on screen, an in-progress update keeps the button visible
                // and only toggles its loader.
                if (isInProgress) {
                    binding.btnSave.enableLoader()
                } else {
                    binding.btnSave.disableLoader()
                }
            }

            override fun showEmpty() {
                super.showEmpty()

                binding.btnSave.hide()
            }

            override fun showProgress() {
                super.showProgress()

                binding.btnSave.hide()
            }

            override fun showError(error: Throwable) {
                super.showError(error)

                binding.btnSave.hide()
            }
        }.handle(viewModel.state)
    }
}
