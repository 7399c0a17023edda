/*
 * Shows the audio detector settings screen as a vertical list of grouped items built from the view
 * model's state. When the view is created, the toolbar is set up first, then the list gets its
 * adapter, layout manager and card decoration. Only after that is the view model's state handed to
 * RecyclerListContentHandler, which switches among the list, the error view and the progress view.
 * The error view's action calls sync on the view model to load again.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.audio

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerNoDividersDecoration
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

/**
 * Позволяет настроить поведение детектора.
 */
class CameraSettingsAudioFragment :
    BaseFragment<CameraSettingsAudioViewModel>(
        viewModelClass = CameraSettingsAudioViewModel::class,
        layoutId = R.layout.fragment_camera_settings
    ) {
    /**
     * Read only from methods that onViewCreated calls, after the view exists.
     */
    private val binding: FragmentCameraSettingsBinding by viewBinding(FragmentCameraSettingsBinding::class.java)

    /**
     * Created once per fragment instance, so it outlives a destroyed view; each onViewCreated
     * attaches this same adapter to the new RecyclerView.
     */
    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun injectDependencies() {
        // Gets its dependencies from the camera screen component held by CameraComponentHolder.
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeToolbar()
        initializeRecyclerView()
        // Runs last so the adapter and layout manager are already attached to rvContent when the
        // first state arrives.
        handleContentUpdates()
    }

    private fun initializeToolbar() {
        with(binding.toolbar) {
            title = getString(R.string.camera_settings_audio_detector)
            // Sets the subtitle to empty so the toolbar shows only the title.
            subtitle = ""
        }
    }

    private fun initializeRecyclerView() {
        binding.rvContent.adapter = adapter
        binding.rvContent.layoutManager = LinearLayoutManager(binding.rvContent.context, LinearLayoutManager.VERTICAL, false)
        // The decoration is given just these two layout ids as view types, so it covers settings
        // data rows and switch rows.
        binding.rvContent.addItemDecoration(SectionCardLayerNoDividersDecoration(
            context = binding.rvContent.context,
            viewTypes = *intArrayOf(
                R.layout.item_settings_data,
                R.layout.item_camera_settings_switch
            )
        ))
    }

    private fun handleContentUpdates() {
        // Bound to viewLifecycleOwner rather than to the fragment itself, so the handler follows
        // the view's lifetime.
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
