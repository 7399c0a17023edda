/*
 * Shows a camera's settings as a list and sends user actions to CameraSettingsMainViewModel. The
 * back key and the toolbar back icon both call goBack. The toolbar subtitle follows a view-model
 * flow, and each error emission only triggers showError. Once the RecyclerView has its Groupie
 * adapter, layout and decorations, CameraSettingsListContentHandler takes the view-model state and
 * renders it into that adapter and the progress and error views. Row clicks go back to the view
 * model through onSettingsMenuItemClick.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.groupie.decorator.VerticalSpaceDecoration
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsDataUI
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsRightIconUI
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.v2.views.CameraSettingsSwitchUi

class CameraSettingsMainFragment :
    BaseFragment<CameraSettingsMainViewModel>(
        viewModelClass = CameraSettingsMainViewModel::class,
        layoutId = R.layout.fragment_camera_settings,
    ),
    OnBackPressedHandler {

    /**
     * Set by injectDependencies; handleContentUpdates passes it to the list handler, so injection
     * has to run before onViewCreated.
     */
    @Inject
    lateinit var featureToggle: FeatureToggle

    private val binding by viewBinding(FragmentCameraSettingsBinding::class.java)
    /**
     * The fragment holds the adapter rather than the view, so a recreated view is given the same
     * adapter instance.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    /**
     * Always returns true after calling goBack, which is the same action as the toolbar back icon.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnBackIconClickListener {
            viewModel.goBack()
        }

        collectOnStart(viewModel.toolbarSubtitle) {
            updateToolbar(it)
        }

        // The emitted value is not used; each emission just asks the view model to show its error.
        collectOnStart(viewModel.errorFlow) {
            viewModel.showError()
        }

        initializeRecyclerView()
        handleContentUpdates()
    }

    private fun updateToolbar(subtitle: String?) {
        // A null subtitle clears the toolbar text to an empty string instead of leaving the old
        // subtitle.
        binding.toolbar.subtitle = subtitle ?: ""
    }

    private fun initializeRecyclerView() {
        with(binding.rvContent) {
            adapter = this@CameraSettingsMainFragment.adapter
            // With no item animator, rows are redrawn in place when the list content changes.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Only rows whose view type matches one of these three layout ids get the card
            // background.
            addItemDecoration(
                SectionCardLayerDecoration(
                    context,
                    viewTypes = *intArrayOf(
                    CameraSettingsDataUI.layoutId,
                    CameraSettingsRightIconUI.layoutId,
                    CameraSettingsSwitchUi.layoutId
                ))
            )
            // Adds 24 dp of vertical space, keyed to the ButtonUI row layout.
            addItemDecoration(
                VerticalSpaceDecoration(
                    VerticalSpaceDecoration.SpaceInDp(24),
                    intArrayOf(
                        ButtonUI.layoutId()
                    )
                )
            )
        }
    }

    /**
     * Runs after initializeRecyclerView, so the recycler passed here already has the shared
     * adapter. It uses viewLifecycleOwner rather than the fragment, so the handler's work can be
     * scoped to the current view.
     */
    private fun handleContentUpdates() {
        CameraSettingsListContentHandler(
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            recycler = binding.rvContent,
            emptyView = binding.error,
            progressView = binding.progress,
            featureToggle = featureToggle,
            onClick = { viewModel.onSettingsMenuItemClick(it) }
        ).handle(viewModel.state)
    }
}
