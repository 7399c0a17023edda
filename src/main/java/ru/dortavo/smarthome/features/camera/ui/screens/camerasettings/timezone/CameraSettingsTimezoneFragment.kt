/*
 * Shows a searchable list of time zones for a camera's settings. The search field takes its
 * starting text from the view model's searchText and writes each edit back to it. The view model's
 * state goes to a RecyclerListContentHandler, which fills the list or shows the error or progress
 * view. A retry from the error view calls the view model again.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.timezone

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsTimezoneBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class CameraSettingsTimezoneFragment :
    BaseFragment<CameraSettingsTimezoneViewModel>(
        viewModelClass = CameraSettingsTimezoneViewModel::class,
        layoutId = R.layout.fragment_camera_settings_timezone,
    ) {
    private val binding by viewBinding(FragmentCameraSettingsTimezoneBinding::class.java)
    /**
     * A single GroupieAdapter is created with the fragment and is reattached to the RecyclerView
     * each time the view is built.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbarCameraSettingsTimezone) {
            // The stored query is set before the listener is attached, so restoring the text is
            // not sent back to the view model as a new edit.
            searchView.setText(viewModel.searchText)
            searchView.doOnSearchTextChanged { text, _, _, _ ->
                viewModel.searchText = text.toString()
            }
        }

        setupRecyclerView()

        // This runs after setupRecyclerView, so the adapter and layout manager are in place before
        // any content is delivered.
        handleContentUpdates()
    }

    private fun setupRecyclerView() {
        binding.rvCameraSettingsTimezone.apply {
            adapter = this@CameraSettingsTimezoneFragment.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // Groupie uses an item's layout id as its view type, so only rows built from
            // item_settings_data are drawn as section cards.
            addItemDecoration(SectionCardLayerDecoration(context, viewTypes = *intArrayOf(R.layout.item_settings_data)))
        }
    }

    private fun handleContentUpdates() {
        with(binding) {
            val handler = RecyclerListContentHandler(
                viewLifecycleOwner,
                adapter,
                rvCameraSettingsTimezone,
                errorCameraSettingsTimezone,
                progressCameraSettingsTimezone,
                errorAction = { viewModel.onUpdateRepeatRequested() },
            )
            handler.handle(viewModel.state)
        }
    }
}
