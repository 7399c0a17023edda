/*
 * Shows the door opener About screen as a vertical list fed by the view model's state. Once the
 * view exists, the recycler gets the adapter, a linear layout and two item decorations. A
 * RecyclerListContentHandler then binds the state to the list, an empty view and a progress bar.
 * Dependencies are injected from the devices screen component.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.about

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.groupie.decorator.VerticalSpaceDecoration
import ru.dortavo.smarthome.core.ui.groupie.model.ButtonUI
import ru.dortavo.smarthome.databinding.FragmentDoorOpenerAboutBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DoorOpenerAboutFragment : BaseFragment<DoorOpenerAboutViewModel>(
    viewModelClass = DoorOpenerAboutViewModel::class,
    R.layout.fragment_door_opener_about
) {

    private val binding by viewBinding(FragmentDoorOpenerAboutBinding::class.java)

    /**
     * Created with the fragment rather than the view, so the same adapter is attached to each new
     * recycler that initializeRecyclerView sets up.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The recycler is set up before the content handler is created, so the adapter is already
        // attached when content arrives.
        initializeRecyclerView()
        handleContentUpdates()
    }

    private fun initializeRecyclerView() {
        binding.rvDoorOpenerAbout.run {
            // The qualified this is needed because inside run, adapter refers to the
            // RecyclerView's own property.
            adapter = this@DoorOpenerAboutFragment.adapter
            layoutManager = LinearLayoutManager(context)
            // Applies the section card decoration only to items whose view type is one of the two
            // listed layouts, with a 16 dp horizontal offset. The spread operator passes the array
            // as a vararg.
            addItemDecoration(
                SectionCardLayerDecoration(
                    context = context,
                    offset = SectionCardLayerDecoration.HorizontalPadding.DP_16,
                    viewTypes = *intArrayOf(
                        R.layout.item_cell_counter_with_data,
                        R.layout.item_cell_with_right_icon
                    )
                )
            )
            // Adds 24 dp of vertical space tied to items that use the button layout.
            addItemDecoration(
                VerticalSpaceDecoration(
                    space = VerticalSpaceDecoration.SpaceInDp(24),
                    layoutIds = intArrayOf(ButtonUI.layoutId())
                )
            )
        }
    }

    /**
     * Tied to viewLifecycleOwner, so updates follow the view's lifecycle and not the fragment's.
     * The error action retries by calling viewModel.sync().
     */
    private fun handleContentUpdates() {
        RecyclerListContentHandler(
            lifecycleOwner = viewLifecycleOwner,
            adapter = adapter,
            recycler = binding.rvDoorOpenerAbout,
            emptyView = binding.errorDoorOpenerAbout,
            progressView = binding.pbDoorOpenerAbout,
            errorAction = {
                viewModel.sync()
            }
        ).handle(viewModel.state)
    }
}
