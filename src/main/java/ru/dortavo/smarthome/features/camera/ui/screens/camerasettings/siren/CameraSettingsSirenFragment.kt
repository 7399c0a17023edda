/*
 * Shows the camera siren settings screen as a list of rows that another component supplies. The
 * fragment owns one Groupie adapter, which its view model fills through the state flow.
 * onViewCreated sets up the toolbar, then the RecyclerView, then starts state handling.
 * RecyclerListContentHandler then switches between the list, error and progress views to match
 * each state the view model emits. When the error view's action is used, it asks the view model to
 * sync again.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.siren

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

class CameraSettingsSirenFragment :
    BaseFragment<CameraSettingsSirenViewModel>(CameraSettingsSirenViewModel::class, R.layout.fragment_camera_settings) {

    private val binding: FragmentCameraSettingsBinding by viewBinding(FragmentCameraSettingsBinding::class.java)

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    /**
     * Created once per fragment instance rather than per view, so the same adapter is attached
     * again to the new RecyclerView each time the view is recreated.
     */
    private val adapter = GroupieAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeToolbar()
        // The adapter and layout manager are attached before state handling starts, because the
        // handler pushes items into this same adapter and RecyclerView.
        initializeRecyclerView()
        handleContentUpdates()
    }

    private fun initializeToolbar() {
        binding.toolbar.title = getString(R.string.camera_settings_siren)
        binding.toolbar.subtitle = ""
    }

    private fun initializeRecyclerView() {
        with(binding.rvContent) {
            adapter = this@CameraSettingsSirenFragment.adapter
            layoutManager = LinearLayoutManager(context)
            // Groupie uses each item's layout id as its view type by default, so only switch rows
            // get the section card background.
            addItemDecoration(
                SectionCardLayerDecoration(
                    context = this.context,
                    viewTypes = *intArrayOf(R.layout.item_camera_settings_switch)
                )
            )
        }
    }

    private fun handleContentUpdates() {
        // Bound to viewLifecycleOwner so state collection follows the view's lifecycle rather than
        // the fragment's.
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
