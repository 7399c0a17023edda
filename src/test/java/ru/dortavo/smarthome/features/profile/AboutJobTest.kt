/*
 * Opens About from the Profile tab and checks the version line against the installed package's
 * name and code. It then taps rate and reads the VIEW intent for the store page. Last, it taps the
 * agreement and waits for the solutions web view to load its page.
 */
package ru.dortavo.smarthome.features.profile

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.profile.ui.screens.about.AboutFragment
import ru.dortavo.smarthome.features.solutions.ui.SolutionsFragment

// Profile -> About shows the version; the agreement opens in the in-app web page, "rate" opens Google Play.
@RunWith(AppStartTest.DeviceStartRunner::class)
class AboutJobTest {

    @Test
    fun about_showsVersion_opensAgreementAndStorePage() {
        AcctJob.server { null }
        AppJob.signIn()
        val activity = AppJob.launch()
        activity.findViewById<View>(R.id.profile)!!.performClick(); AppJob.idle()
        AcctJob.tapWhenShown(activity, activity.getString(R.string.about_title))
        assertTrue(AcctJob.waitFor { AppJob.screen(activity) is AboutFragment })
        // Flags 0 asks for plain package info; the expected text comes from the same format
        // resource, so only the values are compared.
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        // A null versionName is formatted as an empty string; the long version code is inserted as
        // decimal text, so 42 gives "42".
        assertEquals(activity.getString(R.string.about_version, info.versionName.orEmpty(), info.longVersionCode.toString()),
            AppJob.screen(activity)!!.requireView().findViewById<TextView>(R.id.tvAboutAppVer)!!.text.toString())

        AcctJob.tap(activity, activity.getString(R.string.profile_rate_app))
        // nextStartedActivity consumes the intent, so a later call sees only activities started
        // after this.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details?id="))

        // The agreement opens inside the app, in the solutions web screen, and not through an
        // intent.
        AcctJob.tap(activity, activity.getString(R.string.agreement_title))
        assertTrue(AcctJob.waitFor { AppJob.screen(activity) is SolutionsFragment })
        val page = AppJob.screen(activity)!!.requireView().findViewById<WebView>(R.id.wv_solutions)!!
        // The page load may be posted, so the test waits for it instead of checking at once.
        assertTrue(AcctJob.waitFor { shadowOf(page).lastLoadedUrl == "https://static.smarthome.example/images/user_agreement_sh.html" })
    }
}
