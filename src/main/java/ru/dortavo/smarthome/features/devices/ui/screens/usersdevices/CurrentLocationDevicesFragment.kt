/*
 * Shows a location's devices grouped by room as a swipeable pager with one tab per room, inside a
 * pull-to-refresh root. onViewCreated wires clicks to the view model, prepares the pager and tab
 * listener, then collects the title and refresh-stop flows. A ContentHandler bound to
 * viewModel.state switches between the content, empty, error and progress views. On content, the
 * room keys become the pager's pages, and the mediator asks the view model for each tab's room
 * name. The adapter is kept across view recreation, while the pager's reference to it is cleared
 * in onDestroyView.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnAttach
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.xwray.groupie.Group
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.models.handleNullable
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentCurrentLocationDevicesBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content.Room
import timber.log.Timber

class CurrentLocationDevicesFragment :
    BaseFragment<CurrentLocationDevicesViewModel>(
        CurrentLocationDevicesViewModel::class,
        R.layout.fragment_current_location_devices
    ) {

    private val binding by viewBinding<FragmentCurrentLocationDevicesBinding>()
    /**
     * Outlives the view: created once, then reused by initialize each time the view is recreated.
     */
    private var pagerAdapter: RoomDevicesAdapter? = null
    /**
     * Held so that attachTabsToPages can detach the previous mediator before making a new one.
     */
    private var tabsMediator: TabLayoutMediator? = null

    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            /**
             * binding.root is the refresh layout (it has setOnRefreshListener and isRefreshing),
             * so refresh is re-enabled once the state is idle or settling.
             */
            override fun onPageScrollStateChanged(state: Int) {
                // Turn on/off SwipeRefresh while paging (to prevent handling pull-to-refresh event by horizontal swipe)
                binding.root.isEnabled = (state != ViewPager2.SCROLL_STATE_DRAGGING)
            }
        }
    }

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(screen = this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackScreenEvent()

        binding.apply {
            // Waits for attach before changing padding; left becomes 0, right becomes the edge
            // spacing, and top and bottom are kept.
            tlRooms.doOnAttach { tabs ->
                tabs.setPadding(
                    0,
                    tabs.paddingTop,
                    resources.getDimensionPixelSize(R.dimen.edge_spacing_horizontal),
                    tabs.paddingBottom
                )
            }
            // The spinner is turned off only by hideRefreshEvent below, not by this listener.
            root.setOnRefreshListener { viewModel.sync() }
            tvTitle.setOnSingleClickListener { viewModel.chooseLocation() }
            ivNotifications.setOnSingleClickListener { viewModel.onNotificationsClick() }
            ivAdd.setOnSingleClickListener { viewModel.onAddClick() }
            // Must run before attachTabsToPages, because TabLayoutMediator.attach throws if the
            // pager has no adapter yet.
            vpDevices.initialize()
            tlRooms.addOnTabSelectedListener()
        }
        collectOnStart(viewModel.locationName) {
            binding.tvTitle.text = it
        }
        collectOnStart(viewModel.hideRefreshEvent) {
            binding.root.isRefreshing = false
        }

        initializeContentHandler()
        attachTabsToPages()

        dropTabPositionOnSelectedTabIsNotValid()
    }

    /**
     * The callback object is lazy and shared across views, so it is unregistered here and
     * registered again in initialize.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.vpDevices.run {
            adapter = null
            unregisterOnPageChangeCallback(pageChangeCallback)
        }
    }

    private fun ViewPager2.initialize() {
        isSaveEnabled = false
        registerOnPageChangeCallback(pageChangeCallback)
        if (pagerAdapter == null) {
            pagerAdapter = RoomDevicesAdapter(childFragmentManager, lifecycle)
        }
        // onDestroyView sets the adapter to null, so a recreated view gets the retained
        // pagerAdapter here.
        if (adapter == null) {
            adapter = pagerAdapter
        }
        setCurrentItem(viewModel.selectedRoomIndex, false)
    }

    private fun TabLayout.addOnTabSelectedListener() {
        // Clearing first stops listeners from piling up. The mediator's own listener is added
        // later, by attach, so this call does not remove it.
        clearOnTabSelectedListeners()
        val relatedLayout = this
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Reports the layout's selected position rather than using the tab argument.
                viewModel.onTabSelected(
                    relatedLayout.selectedTabPosition
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

    private fun attachTabsToPages() {
        // Without detaching, the old mediator would keep syncing tabs to the same pager.
        tabsMediator?.detach()

        tabsMediator = TabLayoutMediator(binding.tlRooms, binding.vpDevices) { tab, position ->
            val room: Room? = viewModel.onRoomAtPositionRequested(position)
            // A position the view model has no room for gets a blank tab label.
            tab.text = if (room == null) "" else room.roomName
        }

        tabsMediator?.attach()
    }

    private fun dropTabPositionOnSelectedTabIsNotValid() {
        // Select the first tab when the selected room no longer matches the selected tab
        collectOnStart(viewModel.selectedRoom) { selectedTab ->
            with(binding) {
                // With no tabs there is nothing to compare, and getTabAt(0) would return null.
                if (tlRooms.tabCount <= 0) return@with
                // If the room list changed so that the current tab now maps to a different Room,
                // tab 0 is selected. That fires onTabSelected, which reports position 0 to the
                // view model.
                if (selectedTab != viewModel.onRoomAtPositionRequested(
                        tlRooms.selectedTabPosition
                    )
                ) {
                    tlRooms.selectTab(tlRooms.getTabAt(0))
                }
            }
        }
    }

    private fun initializeContentHandler() {
        // The handler is bound to viewLifecycleOwner, so it stops with the view and is rebuilt on
        // each onViewCreated.
        object : ContentHandler<Map<Room, List<Group>>> {
            override val lifecycleOwner: LifecycleOwner
                get() = viewLifecycleOwner

            override fun showContent(
                isInProgress: Boolean,
                content: Map<Room, List<Group>>
            ) = with(binding) {
                emptyScreen.hide()
                progress.hide()

                vpDevices.show()
                tlRooms.updateVisibility(content.keys)
                updatePages(content.keys.toList())
            }

            override fun showEmpty() = with(binding) {
                emptyScreen.handleNullable(getEmptyModel())
                progress.hide()

                vpDevices.hide()
                tlRooms.hide()
            }

            override fun showError(error: Throwable) {
                Timber.e(error)
                with(binding) {
                    emptyScreen.handleNullable(getErrorModel())
                    tlRooms.hide()
                    vpDevices.hide()
                    progress.hide()
                }
            }

            override fun showProgress() = with(binding) {
                tlRooms.hide()
                emptyScreen.hide()

                vpDevices.hide()
                progress.show()
            }

            private fun TabLayout.updateVisibility(rooms: Collection<Room>) {
                // Tabs are hidden only when the sole room is the "ALL_DEVICES_ID" entry; for
                // example, two rooms keep them visible.
                visibility = if (rooms.size == 1 && rooms.first().roomId == "ALL_DEVICES_ID") {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            private fun updatePages(rooms: List<Room>) {
                // Reports the room now at the selected index before the adapter changes. For
                // example, with tab 2 selected and three new rooms, rooms[2] is reported; with
                // only two rooms, getOrNull gives null and nothing is reported.
                if (binding.tlRooms.selectedTabPosition != TabLayout.Tab.INVALID_POSITION) {
                    rooms.getOrNull(binding.tlRooms.selectedTabPosition)?.let {
                        viewModel.onUpdateCurrentSelectedTab(it)
                    }
                }
                (binding.vpDevices.adapter as? RoomDevicesAdapter)?.update(rooms)
            }

            private fun getEmptyModel() =
                EmptyScreenUi(
                    title = getString(R.string.current_location_devices_empty_title),
                    text = getString(R.string.current_location_devices_empty_description),
                    image = R.drawable.img_no_data,
                    primaryAction = ActionUi(getString(R.string.action_add_device)) {
                        // The empty state offers adding a device, while the error model's action
                        // below re-runs sync.
                        viewModel.onAddDeviceClick()
                    },
                    primaryButtonTypeState = ButtonTypeState.PRIMARY_ALTERNATIVE
                )

            private fun getErrorModel() =
                EmptyScreenUi(
                    title = getString(R.string.something_went_wrong_title),
                    text = getString(R.string.something_went_wrong_description),
                    image = R.drawable.ic_default_error,
                    primaryAction = ActionUi(getString(R.string.something_went_wrong_reload)) {
                        viewModel.sync()
                    }
                )
        }.handle(viewModel.state)
    }
}
