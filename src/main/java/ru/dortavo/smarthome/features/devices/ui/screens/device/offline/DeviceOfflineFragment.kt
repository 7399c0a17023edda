/*
 * Shows the offline state of a device, with a toolbar and a sticky-header list of content and
 * events. Data flows one way: view model flows are collected in onViewCreated, and viewModel.state
 * feeds the list through a RecyclerListContentHandler. The list is set up before the collectors
 * start, so the handler is attached first. Two progress bars share the work: pbDeviceOffline is
 * the full-screen loader, shown by showLoading and hidden by the handler's overrides.
 * pbDeviceOfflineNotifications follows showPaginationLoading while scrolling asks for the next
 * event page.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.offline

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.Group
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.widgets.stickyheaders.StickyHeadersAdapter
import ru.dortavo.smarthome.core.ui.widgets.stickyheaders.StickyHeadersLinearLayoutManager
import ru.dortavo.smarthome.core.utils.android.ScrollingTools
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentDeviceOfflineBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.device.offline.content.DeviceOfflineUi

class DeviceOfflineFragment :
    BaseFragment<DeviceOfflineViewModel>(
        DeviceOfflineViewModel::class,
        R.layout.fragment_device_offline
    ) {

    private val binding: FragmentDeviceOfflineBinding by viewBinding(
        FragmentDeviceOfflineBinding::class.java
    )

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureRecyclerView(binding)

        // Any emission shows the main loader, whatever its value. Hiding it is left to showContent
        // and showEmpty below.
        collectOnStart(viewModel.showLoading) { binding.pbDeviceOffline.show() }
        collectOnStart(viewModel.showPaginationLoading) {
            binding.pbDeviceOfflineNotifications.isVisible = it
        }
        collectOnStart(viewModel.showNotificationsHint) { binding.tvDeviceOfflineNoEvents.isVisible = it }

        collectOnStart(viewModel.toolbarState) { ui ->
            binding.nbDeviceOffline.run {
                title = ui.title
                // A device with no room gets a null subtitle, and the without_room text is shown
                // in its place.
                subtitle = ui.subtitle
                        ?: getString(
                            R.string.without_room
                        )
            }
        }

        binding.nbDeviceOffline.setOnMenuItemClickListener { viewModel.openSettings() }
    }

    /**
     * Uses a StickyHeadersAdapter with the matching StickyHeadersLinearLayoutManager, and
     * errorAction retries through viewModel.sync.
     */
    private fun configureRecyclerView(binding: FragmentDeviceOfflineBinding) {
        val adapter = StickyHeadersAdapter()
        val manager = StickyHeadersLinearLayoutManager<StickyHeadersAdapter>(requireContext())

        binding.rvDeviceOffline.layoutManager = manager
        binding.rvDeviceOffline.adapter = adapter

        object :
            RecyclerListContentHandler(
                lifecycleOwner = viewLifecycleOwner,
                adapter = adapter,
                recycler = binding.rvDeviceOffline,
                emptyView = binding.emptyScreenDeviceOffline,
                progressView = binding.pbDeviceOfflineNotifications,
                errorAction = viewModel::sync
            ) {
            /**
             * Left empty so the handler does not drive pbDeviceOfflineNotifications here. That bar
             * is driven by showPaginationLoading instead.
             */
            override fun showProgress() {
            }

            override fun showContent(isInProgress: Boolean, content: List<Group>) {
                super.showContent(isInProgress, content)
                // The main loader is hidden only once the first group is a DeviceOfflineUi. If
                // content arrives with another item first, or is empty, the spinner stays visible.
                if (content.firstOrNull() is DeviceOfflineUi) {
                    binding.pbDeviceOffline.hide()
                }
            }

            /**
             * Replaces the base behaviour without calling super. Its only effect is hiding the
             * main loader.
             */
            override fun showEmpty() {
                binding.pbDeviceOffline.hide()
            }
        }
            .handle(viewModel.state)

        // Scrolling near the end of the list asks the view model for the next page of events.
        with(ScrollingTools) { binding.rvDeviceOffline.paginationScrollDetected { viewModel.loadNextEventPage() } }
    }
}
