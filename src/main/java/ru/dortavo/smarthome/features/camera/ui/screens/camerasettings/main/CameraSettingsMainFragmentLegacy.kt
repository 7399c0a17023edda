/*
 * Shows a camera's settings as a vertical card list, with a toolbar whose subtitle follows the
 * view model. Both the toolbar back icon and the system back press call the view model's goBack.
 * The RecyclerView is configured before the content handler is attached, so the shared
 * GroupieAdapter and its decorations are ready when state is rendered.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.groupie.decorator.VerticalSpaceDecoration
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsDataUI
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsRightIconUI
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content.CameraSettingsSwitchUiLegacy

class CameraSettingsMainFragmentLegacy :
    BaseFragment<CameraSettingsMainViewModelLegacy>(
        CameraSettingsMainViewModelLegacy::class,
        R.layout.fragment_camera_settings,
    ), OnBackPressedHandler {

    private val binding by viewBinding<FragmentCameraSettingsBinding>()
    private val adapter: GroupieAdapter = GroupieAdapter()

    override fun injectDependencies(): Unit = CameraComponentHolder.screenComponent.inject(this)

    /**
     * Returning true marks the back press as consumed, so navigation is left to viewModel.goBack.
     */
    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnBackIconClickListener { viewModel.goBack() }
        collectOnStart(viewModel.toolbarSubtitle) { subtitle -> updateToolbar(subtitle) }

        initializeRecyclerView()
        handleContentUpdates()
    }

    private fun updateToolbar(subtitle: String?) {
        // A null subtitle clears the text instead of keeping the previous subtitle.
        binding.toolbar.subtitle = subtitle ?: ""
    }

    private fun initializeRecyclerView() {
        binding.rvContent.apply {
            adapter = this@CameraSettingsMainFragmentLegacy.adapter
            // Removing the item animator stops change animations when the list is refreshed.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Only rows with one of these three settings layouts get the section card decoration;
            // rows with other layouts, such as buttons, are not listed.
            addItemDecoration(
                SectionCardLayerDecoration(
                    context = context,
                    viewTypes = *intArrayOf(
                        CameraSettingsDataUI.layoutId,
                        CameraSettingsRightIconUI.layoutId,
                        CameraSettingsSwitchUiLegacy.layoutId,
                    ),
                ),
            )
            // Adds 24 dp of spacing, applied only to rows with the ButtonUI layout.
            addItemDecoration(
                VerticalSpaceDecoration(
                    space = VerticalSpaceDecoration.SpaceInDp(24),
                    layoutIds = intArrayOf(ButtonUI.layoutId()),
                ),
            )
        }
    }

    private fun handleContentUpdates() {
        // The error view's action retries by calling viewModel.sync.
        object : RecyclerListContentHandler(
            viewLifecycleOwner,
            adapter,
            binding.rvContent,
            binding.error,
            binding.progress,
            errorAction = { viewModel.sync() },
        ) {
            // With progress turned into a no-op, a syncing state that has no items leaves the
            // current views unchanged.
            override fun showProgress() = Unit // do not draw a progress bar at all

            // An error takes priority over items. With sync true and no items, nothing is drawn.
            // With sync false and no items, the empty view is shown.
            override fun handle(state: ContentState<List<Group>>) {
                val (sync, error, items) = state
                when {
                    error != null -> showError(error)
                    items != null && !isEmpty(items) -> showContent(sync, items)
                    else -> if (sync) showProgress() else showEmpty()
                }
            }
        }.handle(viewModel.state)
    }
}
