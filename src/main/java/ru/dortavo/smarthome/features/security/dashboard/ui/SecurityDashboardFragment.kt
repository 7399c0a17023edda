/*
 * Shows the security dashboard: a list of sensor controls and event records, with a progress view
 * while loading. When a ready state arrives from the view model, its items are mapped to list rows
 * off the main thread and handed to a single Groupie adapter. That adapter is attached to a
 * RecyclerView with sticky headers, overlap decorations and a loader that requests more records at
 * the bottom. Sensor toggles, the settings menu and record acknowledgement are all sent back as
 * actions to the view model, and its one-off effects show snackbars.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.telvolin.design.MTSSnackbar
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentSecurityDashboardBinding
import ru.dortavo.smarthome.features.security.SecuritySettingsComponentHolder
import ru.dortavo.smarthome.features.security.dashboard.ui.content.PrerenderLinearLayoutManager
import ru.dortavo.smarthome.features.security.dashboard.ui.content.RecordsOverlapDecoration
import ru.dortavo.smarthome.features.security.dashboard.ui.content.RequestMoreOnBottomReached
import ru.dortavo.smarthome.features.security.dashboard.ui.content.SecurityControls
import ru.dortavo.smarthome.features.security.dashboard.ui.content.SecurityItemAnimator
import ru.dortavo.smarthome.features.security.dashboard.ui.content.SecurityRecordHeader
import ru.dortavo.smarthome.features.security.dashboard.ui.content.SecurityRecordItem
import ru.dortavo.smarthome.features.security.dashboard.ui.content.SecurityRecordLoading
import ru.dortavo.smarthome.features.security.dashboard.ui.content.StickyRecordHeaderDecoration

class SecurityDashboardFragment : BaseFragment<SecurityDashboardViewModel>(
    SecurityDashboardViewModel::class,
    R.layout.fragment_security_dashboard
) {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException;
     * each new view replaces it.
     */
    private lateinit var views: FragmentSecurityDashboardBinding
    /**
     * Created once per fragment instance, so it outlives each view and keeps its groups when the
     * view is rebuilt.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        SecuritySettingsComponentHolder.screenComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root gets no container layout params.
        views = FragmentSecurityDashboardBinding.inflate(inflater).apply {
            root.fitsSystemWindows = true
        }

        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.trackScreenEvent()

        viewModel.uiState.collectOnStart { uiState ->
            when (uiState) {
                is SecurityDashboardViewModel.UiState.Idle -> {
                    // Items are mapped to Groupie items off the main thread
                    adapter.updateAsync(withContext(Dispatchers.Default) {
                        // Each Idle state builds fresh row objects and a new click listener;
                        // updateAsync then diffs them against the adapter's current rows.
                        uiState.items.map { item ->
                            when (item) {
                                is SecurityDashboardViewModel.UiState.Item.Record.Header -> SecurityRecordHeader(item)
                                is SecurityDashboardViewModel.UiState.Item.Record.RecordItem -> SecurityRecordItem(item)
                                // LoadingMoreRecords is a singleton, so it is matched by equality
                                // rather than an is-check and maps to the single
                                // SecurityRecordLoading row.
                                SecurityDashboardViewModel.UiState.Item.Record.LoadingMoreRecords -> SecurityRecordLoading
                                is SecurityDashboardViewModel.UiState.Item.SecurityControls -> {
                                    val clickListener = object : SecurityControls.ClickListener {
                                        override fun onSmokeSensorClick() {
                                            viewModel.handleAction(SecurityDashboardViewModel.Action.ToggleSmoke)
                                        }

                                        override fun onWaterLeakSensorClick() {
                                            viewModel.handleAction(SecurityDashboardViewModel.Action.ToggleWaterLeak)
                                        }

                                        override fun onGasLeakSensorClick() {
                                            viewModel.handleAction(SecurityDashboardViewModel.Action.ToggleGasLeak)
                                        }

                                        override fun onSecurityGuardClick() {
                                            viewModel.handleAction(SecurityDashboardViewModel.Action.ToggleGuard)
                                        }
                                    }
                                    SecurityControls(item, clickListener)
                                }
                            }
                        }
                    })
                    // An Idle state with no records still shows the list, plus the empty-log text
                    // when the flag is true.
                    views.tvEmptyLogNotification.isVisible = uiState.showEmptyLogNotification
                    views.flProgress.hide()
                    views.rvDashboard.show()
                    // Runs on every Idle emission, so each emission adds one more one-shot layout
                    // listener and yields one AcknowledgeRecords action.
                    setupSecurityRecordsAck(views)
                }
                // Loading hides both the list and the empty text, so only the progress view is
                // left on screen.
                SecurityDashboardViewModel.UiState.Loading -> {
                    views.tvEmptyLogNotification.isGone = true
                    views.rvDashboard.hide()
                    views.flProgress.show()
                }
            }
        }

        // ShowDeviceAddedToast is the only effect handled here; every other effect goes back to
        // the view model.
        viewModel.effects.collectOnStart { effect ->
            when (effect) {
                is SecurityDashboardViewModel.Effect.ShowDeviceAddedToast -> {
                    MTSSnackbar.SuccessSnackbarBuilder(views.root)
                        .message(effect.text)
                        .build()
                        .setDuration(-1)
                        .show()
                }
                else -> viewModel.onUnhandledEffect(effect)
            }
        }

        views.toolbar.setOnMenuItemClickListener {
            // setOnMenuItemClickListener needs a Boolean, so the result of handleAction tells the
            // toolbar whether the click was consumed.
            return@setOnMenuItemClickListener viewModel.handleAction(SecurityDashboardViewModel.Action.SettingPressed)
        }

        // The same manager instance is passed to the bottom-reached listener and set as the layout
        // manager, so the listener reads positions from the manager actually laid out.
        val linearLayoutManager = PrerenderLinearLayoutManager(activity = requireActivity())
        views.rvDashboard.apply {
            itemAnimator = SecurityItemAnimator()
            adapter = this@SecurityDashboardFragment.adapter
            addItemDecoration(RecordsOverlapDecoration(resources = requireContext().resources))
            // A position counts as a sticky header only when the adapter's row there is a
            // SecurityRecordHeader.
            addItemDecoration(StickyRecordHeaderDecoration(views.rvDashboard) { position ->
                this@SecurityDashboardFragment.adapter.getItem(position) is SecurityRecordHeader
            })
            addOnScrollListener(RequestMoreOnBottomReached(viewModel, linearLayoutManager))
            layoutManager = linearLayoutManager
        }
    }

    override fun onDestroyView() {
        // Setting the adapter to null unregisters the RecyclerView from the fragment-scoped
        // adapter, so the adapter holds no link to the destroyed view.
        views.rvDashboard.adapter = null
        super.onDestroyView()
    }

    // Acknowledges the shown records once, after the next layout pass of the list
    private fun setupSecurityRecordsAck(views: FragmentSecurityDashboardBinding) {
        views.rvDashboard.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // Fires on the first layout pass after registration, once the new rows are placed.
                override fun onGlobalLayout() {
                    viewModel.handleAction(SecurityDashboardViewModel.Action.AcknowledgeRecords)
                    // Removal needs a reference to this listener object, which is why it is an
                    // anonymous object rather than a lambda; without removal it would acknowledge
                    // on every later layout.
                    views.rvDashboard.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }
}
