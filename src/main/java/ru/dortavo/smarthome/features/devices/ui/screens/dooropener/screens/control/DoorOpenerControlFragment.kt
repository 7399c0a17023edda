/*
 * Shows the door opener control screen: a paged list with sticky headers, a progress bar, an empty
 * message and a toolbar title and subtitle, all driven by the view model. onViewCreated binds the
 * layout, wires refresh, menu and scroll callbacks to view model calls, and collects the view
 * model's flows into view visibility and text. configureRecyclerView sets the adapter and layout
 * manager before the content handler starts pushing view model state into that adapter.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.control

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.Group
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.content.Sync
import ru.dortavo.smarthome.core.ui.widgets.stickyheaders.StickyHeadersAdapter
import ru.dortavo.smarthome.core.ui.widgets.stickyheaders.StickyHeadersLinearLayoutManager
import ru.dortavo.smarthome.core.utils.android.ScrollingTools
import ru.dortavo.smarthome.databinding.FragmentDoorOpenerControlBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class DoorOpenerControlFragment :
    BaseFragment<DoorOpenerControlViewModel>(
        DoorOpenerControlViewModel::class,
        R.layout.fragment_door_opener_control
    ) {

    /**
     * Held by the fragment rather than the view, so the same adapter is reattached each time
     * onViewCreated runs.
     */
    private val contentAdapter = StickyHeadersAdapter()

    private val binding: FragmentDoorOpenerControlBinding by viewBinding(
        FragmentDoorOpenerControlBinding::class.java
    )

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        configureRecyclerView(this)

        // The cast requires the view model to implement Sync; otherwise a pull to refresh throws
        // ClassCastException.
        root.setOnRefreshListener { (viewModel as Sync<*>).sync() }

        // Every menu item opens settings, and the listener returns openSettings' Boolean result as
        // its handled flag.
        tlbDoorOpenerControl.setOnMenuItemClickListener {
            viewModel.openSettings()
        }

        // The refresh spinner is cleared only by this event, not by new content arriving.
        viewModel.hideRefreshEvent.collectOnStart {
            root.isRefreshing = false
        }

        viewModel.showPaginationLoading.collectOnStart {
            binding.pbDoorOpenerControlNotificationsRv.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.shouldShowEmptyMessage.collectOnStart {
            binding.tvDoorOpenerControlEmptyEvents.visibility = if (it) View.VISIBLE else View.GONE
        }

        viewModel.toolBarState.collectOnStart { (title, subtitle) ->
            binding.tlbDoorOpenerControl.title = title
            binding.tlbDoorOpenerControl.subtitle = subtitle
        }
    }

    private fun configureRecyclerView(binding: FragmentDoorOpenerControlBinding) {
        val rvDoorOpenerControl = binding.rvDoorOpenerControl
        rvDoorOpenerControl.adapter = contentAdapter

        val headersLayoutManager = StickyHeadersLinearLayoutManager<StickyHeadersAdapter>(requireContext())
        headersLayoutManager.setStickyHeaderBackgroundColor(R.color.background_primary)
        rvDoorOpenerControl.layoutManager = headersLayoutManager

        // Reaching the end of the list, as ScrollingTools detects it, asks the view model for the
        // next page.
        with(ScrollingTools) { rvDoorOpenerControl.paginationScrollDetected { viewModel.loadNextPage() } }

        // Renders the view model's content state into the list, bound to the view lifecycle
        object : ContentHandler<List<Group>>, LifecycleOwner by this@DoorOpenerControlFragment {
            /**
             * Handling is tied to the view's lifecycle, not the fragment's.
             */
            override val lifecycleOwner: LifecycleOwner
                get() = viewLifecycleOwner

            override fun showContent(isInProgress: Boolean, content: List<Group>) {
                binding.pbDoorOpenerControlEvents.visibility = if (isInProgress) View.VISIBLE else View.GONE

                // In-progress content is ignored: showContent(true, items) only shows the bar, and
                // showContent(false, items) hides it and replaces the list.
                if (!isInProgress) {
                    contentAdapter.replaceAll(content)
                }
            }

            /**
             * Left empty because the empty message comes from shouldShowEmptyMessage and progress
             * comes from showContent.
             */
            override fun showEmpty() {}

            override fun showProgress() {}
        }.handle(viewModel.state)
    }
}
