/*
 * Sets up the motion detector settings screen as a vertical card-styled list whose loading, error
 * and content states come from the view model. onViewCreated runs four setup steps in order: it
 * shows the system bars, titles the toolbar, configures the RecyclerView and binds the view
 * model's state. The last step hands the shared GroupieAdapter to RecyclerListContentHandler,
 * which owns showing the list, progress or error and retries through viewModel.sync().
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder

class CameraSettingsMotionFragment(
) : BaseFragment<CameraSettingsMotionViewModel>(
    CameraSettingsMotionViewModel::class,
    R.layout.fragment_camera_settings
) {
    private val binding by viewBinding(FragmentCameraSettingsBinding::class.java)

    private val adapter = GroupieAdapter()

    /**
     * Lazy because it needs both the activity window and binding.root, which exist only once the
     * view is created; its first use is showBars() in onViewCreated.
     */
    private val insetsController: WindowInsetsControllerCompat by lazy {
        WindowInsetsControllerCompat(requireActivity().window, binding.root)
    }

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showBars()
        initializeToolbar()
        initializeRecyclerView()
        handleContentUpdates()
    }

    private fun showBars() {
        insetsController.show(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())
        // The default behaviour keeps the shown bars in place rather than letting them hide on
        // their own.
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
    }

    private fun initializeToolbar() = with(binding) {
        toolbar.title = getString(R.string.camera_settings_motion_detector)
        // The subtitle is cleared so the shared toolbar shows only this screen's title.
        toolbar.subtitle = ""
    }

    private fun initializeRecyclerView() = with(binding) {
        rvContent.adapter = adapter
        rvContent.layoutManager = LinearLayoutManager(rvContent.context, LinearLayoutManager.VERTICAL, false)
        // Groupie uses an item's layout id as its view type, so these two layout ids pick the
        // settings-data and switch rows for the section card background.
        rvContent.addItemDecoration(
            SectionCardLayerDecoration(
                rvContent.context,
                viewTypes = *intArrayOf(R.layout.item_settings_data, R.layout.item_camera_settings_switch)
            )
        )
        // With no item animator, each state update replaces rows without change animations.
        rvContent.itemAnimator = null
    }

    private fun handleContentUpdates() = with(binding) {
        RecyclerListContentHandler(
            viewLifecycleOwner,
            adapter,
            rvContent,
            error,
            progress,
            errorAction = { viewModel.sync() },
        ).handle(viewModel.state)
    }
}
