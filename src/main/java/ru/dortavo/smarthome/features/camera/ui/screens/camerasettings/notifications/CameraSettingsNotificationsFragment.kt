/*
 * Shows the camera notification settings as a vertical list of Groupie items driven by the view
 * model's content state. Dependencies come from the camera screen component. Once the view exists,
 * the toolbar, the list and the content subscription are set up in that order, so the adapter is
 * attached to the list before the content handler is created. RecyclerListContentHandler handles
 * loading, error and list visibility, and its error action asks the view model to sync again.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.notifications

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
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class CameraSettingsNotificationsFragment :
    BaseFragment<CameraSettingsNotificationsViewModel>(
        CameraSettingsNotificationsViewModel::class,
        R.layout.fragment_camera_settings,
    ) {

    private val binding by viewBinding(FragmentCameraSettingsBinding::class.java)

    /**
     * One adapter lives as long as the fragment instance and is handed to both the RecyclerView
     * and the content handler.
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
            title = getString(R.string.camera_settings_notifications)
            // An empty subtitle makes the shared settings toolbar show only the title.
            subtitle = ""
        }
    }

    private fun initializeRecyclerView() {
        binding.rvContent.apply {
            // The label is needed because inside apply, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@CameraSettingsNotificationsFragment.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Card decoration applies only to rows whose view type is the switch item layout. The
            // array is spread into the vararg parameter.
            addItemDecoration(SectionCardLayerDecoration(context, viewTypes = *intArrayOf(R.layout.item_camera_settings_switch)))
        }
    }

    private fun handleContentUpdates() {
        // The handler is bound to the view lifecycle rather than the fragment, so it does not
        // outlive the current view. A retry from the error view calls sync.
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
