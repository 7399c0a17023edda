/*
 * Builds the power mode settings screen as an injected view model feeding a vertical Groupie list
 * through RecyclerListContentHandler, with sync as the retry action. It also collects the view
 * model's event stream and turns each ProgressOverlay event into showing or dismissing a progress
 * dialog in the child fragment manager. Show and dismiss are paired only by a shared tag.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.screens.ProgressOverlayDialog
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

/**
 * Fragment for camera power mode settings.
 */
class CameraSettingsPowerModeFragment :
    BaseFragment<CameraSettingsPowerModeViewModel>(
        CameraSettingsPowerModeViewModel::class,
        R.layout.fragment_camera_settings,
    ) {

    private val binding by viewBinding(FragmentCameraSettingsBinding::class.java)

    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeToolbar()
        initializeRecyclerView()
        handleContentUpdates()

        // The when covers the single sealed subclass, so adding an event type requires a new
        // branch here.
        collectOnStart(viewModel.events) { event ->
            when (event) {
                is CameraSettingsPowerModeEvent.ProgressOverlay -> {
                    // The flag alone picks the action, and both paths use the tag set in
                    // showProgressOverlayDialog.
                    if (event.isVisible) {
                        showProgressOverlayDialog()
                    } else {
                        dismissProgressOverlayDialog()
                    }
                }
            }
        }
    }

    private fun initializeToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.camera_settings_power_mode)
            subtitle = ""
        }
    }

    private fun initializeRecyclerView() {
        binding.rvContent.apply {
            adapter = this@CameraSettingsPowerModeFragment.adapter
            // Unlike the notifications screen, no card decoration is added.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun handleContentUpdates() {
        // Same wiring as the notifications screen: bound to the view lifecycle, and a retry calls
        // sync.
        RecyclerListContentHandler(
            viewLifecycleOwner,
            adapter,
            binding.rvContent,
            binding.error,
            binding.progress,
            errorAction = { viewModel.sync() }
        ).handle(viewModel.state)
    }

    private fun showProgressOverlayDialog() {
        val dialog = ProgressOverlayDialog.create()
        // The fixed tag lets dismissProgressOverlayDialog find this dialog later.
        dialog.show(childFragmentManager, "ProgressOverlayDialog")
    }

    /**
     * Looks the dialog up by the same tag. If none is attached, nothing happens.
     */
    private fun dismissProgressOverlayDialog() {
        (childFragmentManager.findFragmentByTag("ProgressOverlayDialog") as DialogFragment?)?.dismiss()
    }
}
