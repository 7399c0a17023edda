/*
 * The server answers only paths ending in "/locations", with one owned location and one
 * membership; every other path gets a 404. The test reads the main flow's visible child fragments,
 * clicks each bottom bar item in turn and checks that exactly that tab's screen shows and is
 * selected. It ends back on Home, then polls for the badge on Profile.
 */
package ru.dortavo.smarthome.app

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesFragment
import ru.dortavo.smarthome.features.home.ui.screens.root.HomeRootFragment
import ru.dortavo.smarthome.features.profile.ui.screens.root.ProfileRootFragment
import ru.dortavo.smarthome.features.solutions.ui.SolutionsFragment

// Signed in, the app lands on the main flow with Home; tapping the bar's tabs shows each tab's screen (one at a time),
// and a location list with a pending invite (membership) puts the badge on Profile.
@RunWith(AppStartTest.DeviceStartRunner::class)
class MainTabsJobTest {

    @Test
    fun signedInStart_landsOnHome_tabsSwitchScreens_andAnInviteBadgesProfile() {
        // The membership entry in this reply is what the final check expects to produce the
        // Profile badge.
        AppJob.server { r ->
            if (r.path!!.endsWith("/locations")) AppJob.json(
                """{"locations":[{"location_id":"l1","location_name":"Flat","rooms":[],"role":"OWNER"}],
                   "memberships":[{"membership_id":"m1","owner_name":"Ann"}]}"""
            ) else null
        }
        AppJob.signIn()
        val activity = AppJob.launch()
        val flow = AppJob.screen(activity) as MainFlowFragment
        // The result is a list of classes, so comparing it with a one-element list also checks
        // that no other tab screen is visible.
        fun shown() = flow.childFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
        assertEquals(listOf(HomeRootFragment::class.java), shown())

        val bar = flow.requireView().findViewById<BottomNavigationView>(R.id.navView)!!
        // The order ends on Home, so the last pass also checks the return to the first tab.
        for ((id, screen) in listOf(R.id.solutions to SolutionsFragment::class.java,
            R.id.devices to CurrentLocationDevicesFragment::class.java, R.id.profile to ProfileRootFragment::class.java,
            R.id.home to HomeRootFragment::class.java)) {
            // Clicking the item view goes through the bar's own selection handling, as a tap does.
            bar.findViewById<View>(id)!!.performClick()
            AppJob.idle()
            assertEquals(listOf(screen), shown())
            assertEquals(id, bar.selectedItemId)
        }
        // The badge depends on the locations reply from the server, so it is polled every 50 ms
        // for up to 30 s rather than checked once.
        val deadline = System.currentTimeMillis() + 30_000
        while (bar.getBadge(R.id.profile) == null && System.currentTimeMillis() < deadline) { Thread.sleep(50); AppJob.idle() }
        assertNotNull(bar.getBadge(R.id.profile))
    }
}
