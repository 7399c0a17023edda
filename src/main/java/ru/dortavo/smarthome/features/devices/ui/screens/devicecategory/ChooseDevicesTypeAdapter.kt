/*
 * Supplies one page per entry in tabs, each built from its position alone. update replaces the
 * list and refreshes all pages, and until it runs the count is 0.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class ChooseDevicesTypeAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var tabs: List<String> = emptyList()

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        return ChooseDevicesTypeFragment.newInstance(position)
    }

    fun update(tabs: List<String>) {
        this.tabs = tabs
        notifyDataSetChanged()
    }
}
