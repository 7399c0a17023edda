/*
 * Drives the partner account link through a scripted mock server and a faked WebView redirect. The
 * server handler records every POST in arrival order and answers the linked-partners lookup with
 * an empty list. The test opens the binding screen for partner P1, hands its WebView client a
 * redirect carrying code C1, and then checks the two recorded POSTs in order: authorization with
 * the code and home, then sync with the home. It ends by waiting for the sync result screen.
 */
package ru.dortavo.smarthome.features.devices

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.domain.model.PartnerInfo
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.ExternalDeviceScreens
import ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.bind.ExternalDeviceBindingFragment
import ru.dortavo.smarthome.features.home.HomeJobs

// The partner's login page (its link given, as the partner's "about" screen hands it on) redirects with a code;
// the app intercepts it, sends it to the backend with the current home, syncs the partner's devices into that home and
// shows the sync result.
@RunWith(AppStartTest.DeviceStartRunner::class)
class PartnerLinkJobTest {
    @Test
    fun loginCodeLinksAccountAndImportsDevices() {
        // The handler runs on the mock server's threads while the test reads from its own thread,
        // hence a concurrent list.
        val posts = CopyOnWriteArrayList<RecordedRequest>()
        DevicesHome.server { r ->
            when {
                // The /sync check must come before the generic POST branch so that sync gets a
                // body with added and unsupported device lists.
                r.method == "POST" && r.path!!.endsWith("/sync") ->
                    AppJob.json("""{"added":{"devices":[{"id":"PD1"}]},"unsupported":{"devices":[]}}""").also { posts += r }
                r.method == "POST" -> AppJob.json("").also { posts += r }
                r.path!!.startsWith("/integration/api/v1/partners/linked") -> AppJob.json("[]")
                else -> null
            }
        }
        val activity = DevicesHome.openDevicesTab()
        val app = PartnerInfo.AppMeta(null, "https://partner.example/app", "Partner", "Partner app")
        // The partner id P1 given here is the one expected in both POST paths below.
        AuthApiHolder.dependencies.get().router.navigateTo(
            ExternalDeviceScreens.BindingAccount("https://partner.example/oauth", "P1", app)); AppJob.idle()
        val web = HomeJobs.await<ExternalDeviceBindingFragment>(activity).requireView().findViewById<WebView>(R.id.wv_external_device)!!
        // A hand-built main-frame redirect, since the test gives the client a request directly
        // instead of loading a page; its URL carries code=C1.
        val redirect = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://smarthome.example/partner?code=C1")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Called as the WebView would call it on a redirect; the returned flag is not checked.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect); AppJob.idle()

        // The wait passes only at exactly two POSTs, so an extra or missing call fails here.
        assertTrue(waitFor { posts.size == 2 })
        // posts[0] must be authorization, so the code is sent before the sync starts; L1 is the
        // current home's id.
        assertEquals("/integration/api/v1/partners/P1/authorization" to """{"code":"C1","locationId":"L1"}""",
            posts[0].path to posts[0].body.readUtf8())
        assertEquals("/integration/api/v1/partners/P1/sync" to """{"locationId":"L1"}""", posts[1].path to posts[1].body.readUtf8())
        HomeJobs.await<ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.sync.PartnerLinkSyncResultFragment>(activity)
    }
}
