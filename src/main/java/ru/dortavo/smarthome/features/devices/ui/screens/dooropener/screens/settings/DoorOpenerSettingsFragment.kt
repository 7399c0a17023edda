/*
 * Shows the door opener settings as a list. On view creation the fragment copies the view model's
 * subtitle into the toolbar and sets up the list. It then hands the list, error and progress views
 * to a content handler that renders viewModel.state, with a callback that calls viewModel.sync().
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.groupie.decorator.VerticalSpaceDecoration
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.databinding.FragmentDoorOpenerSettingsBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DoorOpenerSettingsFragment :
    BaseFragment<DoorOpenerSettingsViewModel>(
        DoorOpenerSettingsViewModel::class,
        R.layout.fragment_door_opener_settings,
    ) {

    private val binding by viewBinding(FragmentDoorOpenerSettingsBinding::class.java)
    /**
     * The adapter is a fragment field rather than view-bound, so it outlives each view and is
     * reattached to the new RecyclerView whenever onViewCreated runs.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectOnStart(viewModel.toolbarSubtitle) { subtitle ->
            binding.tlbDoorOpenerSettings.subtitle = subtitle
        }
        // The list is fully configured before handleContentUpdates passes its adapter and
        // RecyclerView to the content handler.
        initializeRecyclerView()
        handleContentUpdates()
    }
    
    private fun initializeRecyclerView() = with(binding.rvDoorOpenerContent) {
        adapter = this@DoorOpenerSettingsFragment.adapter
        layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false,
        )
        // Section cards get 16 dp horizontal padding and two cell layout ids: the
        // counter-with-data cell and the right-icon cell.
        addItemDecoration(
            SectionCardLayerDecoration(
                context,
                SectionCardLayerDecoration.HorizontalPadding.DP_16,
                R.layout.item_cell_counter_with_data,
                R.layout.item_cell_with_right_icon,
            ),
        )
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // With change animations turned off just above, rows updated in place redraw without the
        // default cross-fade; this decoration adds 24 dp spacing keyed to the ButtonUI layout.
        addItemDecoration(
            VerticalSpaceDecoration(
                VerticalSpaceDecoration.SpaceInDp(24),
                ButtonUI.layoutId(),
            ),
        )
    }
    
    private fun handleContentUpdates() {
        RecyclerListContentHandler(
            viewLifecycleOwner,
            adapter,
            binding.rvDoorOpenerContent,
            binding.errorDoorOpenerSettings,
            binding.progressDoorOpenerSettings,
        ) { viewModel.sync() }.handle(viewModel.state)
    }
}
