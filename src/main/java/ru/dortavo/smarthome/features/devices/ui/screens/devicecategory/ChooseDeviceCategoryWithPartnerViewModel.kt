/*
 * Holds the tab state for the category screen: two titles read from string resources, and the
 * selected index as a StateFlow that starts at 0. Arguments can switch the starting tab to 1. The
 * fragment reports taps through onTabSelected. Closing returns to the home screen from
 * externalScreens.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory

import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.devices.DevicesDependencies

class ChooseDeviceCategoryWithPartnerViewModel @Inject constructor(
    private val externalScreens: DevicesDependencies.ExternalScreens,
    private val analyticsEventTracker: AnalyticsEventTracker,
    resourcesProvider: ResourcesProvider
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    private companion object {

        private const val MTS_DEVICE_TAB = 0
        private const val PARTNERS_DEVICE_TAB = 1
    }

    /**
     * The order must match the index constants in the companion, and the list size sets the page
     * count.
     */
    val tabs: List<String> = buildList {
        add(getString(R.string.device_with_partner_mts_tab))
        add(getString(R.string.device_with_partner_other_tab))
    }

    private val _tabSelected = MutableStateFlow(MTS_DEVICE_TAB)
    val tabSelected: Flow<Int>
        get() = _tabSelected

    override fun obtainArguments(arguments: Bundle?) {
        // Only a true Boolean under "data" selects tab 1; a null bundle, a missing key or false
        // keeps tab 0.
        if (arguments?.getBoolean("data") == true) {
            _tabSelected.value = PARTNERS_DEVICE_TAB
        }
    }

    fun onCloseClick() {
        router.backTo(externalScreens.home())
    }

    fun trackScreenEvent() {
        analyticsEventTracker.trackScreenEvent(screenName = "/dobavit_ustroistva")
    }

    fun onTabSelected(selectedTabPosition: Int) {
        _tabSelected.value = selectedTabPosition
    }
}
