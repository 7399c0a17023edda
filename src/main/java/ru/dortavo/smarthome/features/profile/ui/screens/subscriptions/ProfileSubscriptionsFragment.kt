/*
 * Shows the user's subscriptions as a list with a row of location tabs above it. onViewCreated
 * calls initUi, which builds the tabs, attaches the shared GroupieAdapter and hands
 * viewModel.state to a RecyclerListContentHandler that switches between list, spinner, empty and
 * error views. Each emission of locationsTabsState rebuilds the tabs, and selecting one calls
 * viewModel.filter with its locationId and then scrolls the list to the top.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.xwray.groupie.GroupieAdapter
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.groupie.decorator.SectionCardLayerDecoration
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.databinding.FragmentProfileSubscriptionsBinding
import ru.dortavo.smarthome.features.profile.ProfileComponentHolder
import timber.log.Timber

class ProfileSubscriptionsFragment :
    BaseFragment<ProfileSubscriptionsViewModel>(
        ProfileSubscriptionsViewModel::class,
        R.layout.fragment_profile_subscriptions
    ) {

    private val binding by viewBinding(FragmentProfileSubscriptionsBinding::class.java)
    /**
     * The adapter lives as long as the fragment, not the view, so it must be detached in
     * onDestroyView.
     */
    private val adapter = GroupieAdapter()

    override fun injectDependencies() {
        ProfileComponentHolder.getScreenComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi(binding)
    }

    override fun onDestroyView() {
        // Unhooks the fragment-owned adapter from the RecyclerView of the view being destroyed, so
        // the adapter holds no reference to it.
        binding.rvProfileSubscriptions.adapter = null
        super.onDestroyView()
    }

    private fun initUi(binding: FragmentProfileSubscriptionsBinding) {
        initTabs(binding.tabLayoutProfileSubscriptions)
        binding.rvProfileSubscriptions.adapter = adapter
        binding.rvProfileSubscriptions.addItemDecoration(
            SectionCardLayerDecoration(
                requireContext(),
                SectionCardLayerDecoration.HorizontalPadding.DP_84_16,
                R.layout.item_profile_subscriptions
            )
        )
        // Hides the location tabs whenever the list shows its empty or error state
        object : RecyclerListContentHandler(
            viewLifecycleOwner,
            adapter,
            binding.rvProfileSubscriptions,
            binding.esProfileSubscriptions,
            binding.flProfileSubscriptionsSpinner,
            EmptyScreenUi(
                title = getString(R.string.profile_subscriptions_empty_title),
                text = getString(R.string.profile_subscriptions_empty_text),
                image = R.drawable.img_no_data,
                primaryAction = ActionUi(getString(R.string.profile_subscriptions_empty_button_text)) {
                    // The empty-state button leaves the screen instead of retrying.
                    viewModel.router.back()
                }
            ),
            { viewModel.sync() }
        ) {

            override fun showError(error: Throwable) {
                super.showError(error)
                binding.tabLayoutProfileSubscriptions.hide()
            }

            override fun showEmpty() {
                super.showEmpty()
                binding.tabLayoutProfileSubscriptions.hide()
            }
        }.handle(viewModel.state)
    }

    private fun initTabs(tabLayout: TabLayout) {
        // Captures the current view's binding once, so the listener and the delayed scroll use
        // this local value instead of the delegated property.
        val binding = binding
        collectOnStart(viewModel.locationsTabsState) { tabs ->
            tabLayout.isVisible = tabs.isNotEmpty()

            // Each emission replaces the tabs rather than adding to them, and old listeners are
            // dropped first so the rebuild cannot call filter through them.
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.removeAllTabs()

            var selectedTab: TabLayout.Tab? = null
            // If this index matches no tab, for example -1 or a value past the end, selectedTab
            // stays null and the tab TabLayout picked on its own stays selected without a filter
            // call.
            val selectedTabPosition = viewModel.getSelectedTabPosition()
            tabs.forEachIndexed { index, tab ->
                val uiTab = tabLayout.newTab().apply {
                    text = tab.name
                    // The tag carries the locationId, which onTabSelected reads back as a string.
                    tag = tab.locationId
                }
                tabLayout.addTab(uiTab)
                if (index == selectedTabPosition) {
                    selectedTab = uiTab
                }
            }

            // The listener is added only after the tabs, because addTab on an empty TabLayout
            // auto-selects the first tab and would otherwise call filter for it.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val tabId = tab?.tag.toString()
                    Timber.d("onTabSelected: $tabId")
                    viewModel.filter(tabId)
                    // The scroll to the top runs DELAY (50 ms) later on the RecyclerView's queue,
                    // not inside the selection callback.
                    binding.rvProfileSubscriptions.postDelayed({
                        binding.rvProfileSubscriptions.smoothScrollToPosition(FIRST_POSITION)
                    }, DELAY)
                }

                // Reselecting the current tab neither filters nor scrolls.
                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })

            // With 3 tabs and position 1, this selects the second tab and filters by its
            // locationId. For position 0, that tab is already auto-selected, so only
            // onTabReselected fires and filter is not called.
            selectedTab?.let(tabLayout::selectTab)
        }
    }

    private companion object {
        const val FIRST_POSITION = 0
        const val DELAY = 50L
    }
}
