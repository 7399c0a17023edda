package ru.dortavo.smarthome.features.profile

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.profile.ui.screens.profile.SdkProfileFragment
import ru.telvolin.profile.MtsProfile

/**
 * Signed in and started on an online device, the profile SDK's sign-in host (its own setting) being the test's
 * server, which answers the user's profile (the name "Ivan") and cashback, then [more]; the Profile tab once it
 * shows the user's name.
 */
fun startOnProfileTab(more: (RecordedRequest) -> MockResponse? = { null }): AppActivity {
    AcctJob.server { r ->
        when (r.path) {
            "/amserver/oauth2/userinfo" -> AppJob.json("""{"sub":"79001112233","description":"Ivan"}""")
            "/amserver/rest/v1/cashback" -> AppJob.json("""{"cashBackValue":120}""")
            else -> more(r)
        }
    }
    MtsProfile.setApiBaseUrl(System.getProperty("smarthome.serverUrl")!!.trimEnd('/'))
    val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
        shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    })
    AppJob.signIn()
    val activity = AppJob.launch()
    activity.findViewById<View>(R.id.profile)!!.performClick(); AppJob.idle()
    HomeJobs.waitFor("the user's name") { AcctJob.shows(activity, "Ivan") }
    return activity
}

// Profile -> the header with the user's name opens the operator profile page, signed in through the SSO link.
@RunWith(AppStartTest.DeviceStartRunner::class)
class OperatorProfileJobTest {

    @Test
    fun header_opensOperatorProfilePage_signedIn() {
        val activity = startOnProfileTab()
        AcctJob.tap(activity, "Ivan")
        assertTrue(AcctJob.waitFor { AppJob.screen(activity) is SdkProfileFragment })

        val web = generateSequence(listOf(AppJob.screen(activity)!!.requireView())) { level ->
            level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
        }.takeWhile { it.isNotEmpty() }.flatten().filterIsInstance<WebView>().single()
        val page = shadowOf(web)
        HomeJobs.waitFor("the page") { page.lastLoadedUrl != null }
        val url = Uri.parse(page.lastLoadedUrl)
        assertEquals(System.getProperty("smarthome.serverUrl")!!.trimEnd('/') + "/amserver/oauth2/sso", url.toString().substringBefore('?'))
        assertTrue(url.toString(), url.getQueryParameter("redirect_uri")!!.substringBefore('?').endsWith("/account"))
        assertTrue(url.toString(), AuthApiHolder.get().authenticationRepository.accessToken!! in url.query!!)

        // The operator's pages stay in the screen; a link elsewhere opens in the browser.
        assertFalse(AcctJob.follow(web, "https://profile.company.example/account/safety"))
        assertTrue(AcctJob.follow(web, "https://elsewhere.example/page"))
        assertEquals("https://elsewhere.example/page", shadowOf(activity).nextStartedActivity.dataString)
        // The sign-in coming back with an error shows the app's error screen over the page.
        assertTrue(AcctJob.follow(web, "https://profile.company.example/account?error=access_denied"))
        assertEquals(View.VISIBLE, (AppJob.screen(activity) as SdkProfileFragment).errorScreen.visibility)

        activity.onBackPressedDispatcher.onBackPressed(); AppJob.idle()
        assertTrue(AcctJob.waitFor { AppJob.screen(activity) !is SdkProfileFragment && AcctJob.shows(activity, "Ivan") })
    }
}
