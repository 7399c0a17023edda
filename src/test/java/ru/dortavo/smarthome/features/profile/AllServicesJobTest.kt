/*
 * Starts on the Profile tab through startOnProfileTab, which answers the profile SDK's user and
 * cashback calls and marks the network online. It registers a browser and opens All services. A
 * personal service must open the SSO link with its redirect and the access token. An app that is
 * not installed must open its store page. The search must narrow to one item, and a business
 * service must carry its own redirect.
 */
package ru.dortavo.smarthome.features.profile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.telvolin.design.Search
import ru.telvolin.profile.ui.allApps.BusinessServicesFragment
import ru.telvolin.profile.ui.allApps.PersonalServicesFragment

// Profile -> "All services" opens the operator's services (personal and business tabs); a service opens its page signed in.
@RunWith(AppStartTest.DeviceStartRunner::class)
class AllServicesJobTest {

    @Test
    fun allServices_personalAndBusinessTabs_serviceOpensSignedIn() {
        // The tab is returned only once the user's name "Ivan" is shown, so the header has loaded.
        val activity = startOnProfileTab()
        // A browser is installed.
        shadowOf(activity.packageManager).run {
            val browser = ComponentName("com.example.browser", "com.example.browser.Main")
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https"); addDataScheme("http")
            })
        }
        AcctJob.tapWhenShown(activity, activity.getString(R.string.profile_all_services))
        HomeJobs.waitFor("personal services") { AcctJob.shown<PersonalServicesFragment>(activity) != null }
        AcctJob.tapWhenShown(activity, activity.getString(R.string.mts_profile_app_item_defender))
        // Consumes the started intent, so the next check sees only later ones.
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The SSO address is built from the same server property with its trailing slash dropped;
        // the query is cut off here and checked below.
        assertEquals(System.getProperty("smarthome.serverUrl")!!.trimEnd('/') + "/amserver/oauth2/sso", open.dataString!!.substringBefore('?'))
        assertEquals("https://defender.operator.example", open.data!!.getQueryParameter("redirect_uri"))
        // The raw query must contain the current access token, which signs the service page in.
        assertTrue(open.dataString, AuthApiHolder.get().authenticationRepository.accessToken!! in open.data!!.query!!)

        // An app that is not installed: its store page.
        AcctJob.tap(activity, activity.getString(R.string.mts_profile_app_item_mts_tv))
        // For an app that is not installed, the intent points at its store page, named by its
        // package.
        assertEquals("https://play.google.com/store/apps/details?id=ru.telvolin.mtstv", shadowOf(activity).nextStartedActivity.dataString)

        // The search keeps the services one of whose words starts with the query.
        val personal = AcctJob.shown<PersonalServicesFragment>(activity)!!.requireView()
        // Typing into the search's edit text drives the filter; only the item one of whose words
        // begins with "DEFE" should stay.
        personal.findViewById<Search>(R.id.searchView).editText.setText("DEFE"); AppJob.idle()
        val found = personal.findViewById<RecyclerView>(R.id.searchResultRecyclerView)
        // Rows appear once the result list has laid out, so the test waits for the first child.
        HomeJobs.waitFor("search results") { found.childCount > 0 }
        assertEquals(listOf(activity.getString(R.string.mts_profile_app_item_defender)), HomeJobs.texts(found))

        // Switching to the business tab loads BusinessServicesFragment, which the next line waits
        // for.
        AcctJob.tap(activity, activity.getString(R.string.mts_profile_all_services_business))
        HomeJobs.waitFor("business services") { AcctJob.shown<BusinessServicesFragment>(activity) != null }
        AcctJob.tapWhenShown(activity, activity.getString(R.string.mts_profile_app_item_virtual_manager))
        // Only the redirect target is checked for the business service; the SSO address was
        // checked above.
        assertEquals("https://lk-b2b.operator.example/business_web/home",
            shadowOf(activity).nextStartedActivity.data!!.getQueryParameter("redirect_uri"))
    }
}
