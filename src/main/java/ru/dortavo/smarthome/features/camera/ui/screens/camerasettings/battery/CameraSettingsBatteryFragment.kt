/*
 * Shows a camera's battery settings as a card-styled list. onViewCreated sets the toolbar, then
 * attaches the adapter and decoration to the RecyclerView, and only then hands the view model's
 * state to RecyclerListContentHandler. That handler gets the list, error and progress views, plus
 * a retry action that calls sync() on the view model.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.battery

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.xwray.groupie.GroupieAdapter

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class CameraSettingsBatteryFragment : BaseFragment<CameraSettingsBatteryViewModel>(
    CameraSettingsBatteryViewModel::class,
    R.layout.fragment_camera_settings
) {

    private val binding by viewBinding(FragmentCameraSettingsBinding::class.java)

    /**
     * Held by the fragment, so it outlives each view instance; onDestroyView detaches it.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeToolbar()
        initializeRecyclerView()
        handleContentUpdates()
    }

    private fun initializeToolbar() {
        binding.toolbar.apply {
            title = getString(R.string.camera_settings_battery)
            // The title and subtitle are both set here, and the subtitle is set empty so this
            // screen shows none.
            subtitle = ""
        }
    }

    private fun initializeRecyclerView() {
        binding.rvContent.apply {
            adapter = this@CameraSettingsBatteryFragment.adapter
            layoutManager = LinearLayoutManager(context)
            val decoration = SectionCardLayerDecoration(context)
            addItemDecoration(decoration)
        }
    }

    override fun onDestroyView() {
        // Clears the link from the destroyed RecyclerView to the fragment-held adapter before the
        // base class tears down the view.
        binding.rvContent.adapter = null
        super.onDestroyView()
    }

    private fun handleContentUpdates() {
        // Gets viewLifecycleOwner, not the fragment itself, so its work is tied to the current
        // view.
        RecyclerListContentHandler(
            viewLifecycleOwner,
            adapter,
            binding.rvContent,
            binding.error,
            binding.progress,
            errorAction = { viewModel.sync() }
        ).handle(viewModel.state)
    }
}
