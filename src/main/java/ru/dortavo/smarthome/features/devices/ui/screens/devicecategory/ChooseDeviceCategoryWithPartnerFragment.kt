/*
 * Drives a two-page tab screen whose selected index lives in the view model. onViewCreated sets up
 * the pager and its adapter, binds tabs to pages with a TabLayoutMediator, then adds a tab
 * listener that reports taps to the view model. Each tabSelected value is pushed back to both the
 * tab strip and the pager. onDestroyView undoes the mediator, adapter and page callback.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory

import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.utils.android.fixBlurIconButton
import ru.dortavo.smarthome.databinding.FragmentChooseDeviceCategoryWithPartnerBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

class ChooseDeviceCategoryWithPartnerFragment :
    BaseFragment<ChooseDeviceCategoryWithPartnerViewModel>(
        ChooseDeviceCategoryWithPartnerViewModel::class,
        R.layout.fragment_choose_device_category_with_partner
    ) {

    /**
     * Kept across view recreation, because onDestroyView clears only the pager's reference to it,
     * so the adapter and its tabs are built once per fragment instance.
     */
    private var pagerAdapter: ChooseDevicesTypeAdapter? = null
    private var tabsMediator: TabLayoutMediator? = null

    private val binding: FragmentChooseDeviceCategoryWithPartnerBinding by viewBinding(
        FragmentChooseDeviceCategoryWithPartnerBinding::class.java
    )

    /**
     * Lazy so that initialize and onDestroyView use the same callback object; unregistering a
     * fresh instance would leave the old one attached.
     */
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // The root is disabled only while a drag is in progress, and is enabled again on
                // idle or settling.
                binding.root.isEnabled = state != ViewPager2.SCROLL_STATE_DRAGGING
            }
        }
    }

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.trackScreenEvent()
        with(binding) {
            // Must run before attachTabsToPages, because TabLayoutMediator.attach throws if the
            // pager has no adapter yet.
            initialize(vpChooseDeviceCategory)

            ivChooseDeviceCategoryClose.setOnSingleClickListener {
                viewModel.onCloseClick()
            }
            fixBlurIconButton(ivChooseDeviceCategoryClose)
            attachTabsToPages()
            // Clearing listeners here also drops the one the mediator registered, so a tap reaches
            // the pager only through tabSelected below.
            addOnTabSelectedListener(tlChooseDeviceCategory)

            // Example: tapping tab 1 sends 1 to the view model, which emits 1 here and moves the
            // pager without animation. selectTab fires onTabSelected again, but the StateFlow
            // ignores the equal value, so there is no loop.
            collectOnStart(viewModel.tabSelected) {
                tlChooseDeviceCategory.selectTab(tlChooseDeviceCategory.getTabAt(it))
                vpChooseDeviceCategory.setCurrentItem(it, false)
            }
        }
    }

    override fun onDestroyView() {
        tabsMediator?.detach()
        tabsMediator = null
        super.onDestroyView()
        binding.vpChooseDeviceCategory.adapter = null
        binding.vpChooseDeviceCategory.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun initialize(viewPager: ViewPager2) {
        with(viewPager) {
            // With saving off, the restored page comes from tabSelected and not from the pager's
            // own saved state.
            isSaveEnabled = false
            registerOnPageChangeCallback(pageChangeCallback)
            if (pagerAdapter == null) {
                pagerAdapter = ChooseDevicesTypeAdapter(childFragmentManager, lifecycle)
                pagerAdapter?.update(viewModel.tabs)
            }
            if (adapter == null) {
                adapter = pagerAdapter
            }
        }
    }

    private fun attachTabsToPages() {
        tabsMediator?.detach()
        tabsMediator = TabLayoutMediator(
            binding.tlChooseDeviceCategory,
            binding.vpChooseDeviceCategory
        ) { tab, position ->
            tab.text = viewModel.tabs[position]
        }
        tabsMediator?.attach()
    }

    private fun addOnTabSelectedListener(tabLayout: TabLayout) {
        with(tabLayout) {
            clearOnTabSelectedListeners()
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewModel.onTabSelected(tabLayout.selectedTabPosition)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }
}
