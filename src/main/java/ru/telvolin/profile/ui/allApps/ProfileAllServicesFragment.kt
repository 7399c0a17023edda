/*
 * Shows the services screen as a pager with a tab strip. The layout is inflated first; once the
 * view exists, the pager gets its page adapter and the tabs are linked to it, so each tab's title
 * follows its page position.
 */
package ru.telvolin.profile.ui.allApps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.telvolin.profile.R

/** The operator's services: personal and business ones, on two tabs. */
class ProfileAllServicesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.mts_profile_fragment_all_services, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager2>(R.id.mts_profile_all_services_pager)
        pager.adapter = AllServicesPagerAdapter(this)
        // Titles are indexed by page position: 0 is personal and 1 is business. The adapter must
        // report no more than two pages, or this lookup throws.
        val titles = intArrayOf(R.string.mts_profile_all_services_personal, R.string.mts_profile_all_services_business)
        // attach() builds the tabs from the adapter and keeps tab and page selection in step;
        // without it the tab strip stays empty.
        TabLayoutMediator(view.findViewById<TabLayout>(R.id.mts_profile_all_services_tabs), pager) { tab, position ->
            tab.setText(titles[position])
        }.attach()
    }
}
