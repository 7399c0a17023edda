/*
 * Signs in, opens the checkout screen for offer OFFER1 and makes its web page follow a link to a
 * PDF on the test server. It then expects the PdfFragment to take over with its toolbar titled by
 * the file name, and the server to receive a GET for that file.
 */
package ru.dortavo.smarthome.features.pdf

import android.webkit.WebView
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformComponentHolder
import ru.dortavo.smarthome.features.pdf.ui.PdfFragment
import ru.telvolin.design.NavBar

// A document link (here on the checkout page) opens the app's PDF screen, titled by the file name, which
// downloads the document.
@RunWith(AppStartTest.DeviceStartRunner::class)
class PdfJobTest {

    @Test
    fun documentLink_opensPdfScreen_whichDownloadsTheFile() {
        // The body is only a minimal PDF header and end marker; the request is matched by path
        // alone.
        AcctJob.server { r -> if (r.path == "/docs/offer.pdf") MockResponse().setBody("%PDF-1.4\n%%EOF\n") else null }
        AppJob.signIn()
        val activity = AppJob.launch()
        AuthApiHolder.dependencies.get().router.navigateTo(EnablementPlatformComponentHolder.get().checkoutScreen("OFFER1"))
        AppJob.idle()
        val page = AppJob.screen(activity)!!.requireView().findViewById<WebView>(R.id.wv_subscriptions_checkout)!!
        // The property is joined without a slash, so it is taken to end with one to reach
        // /docs/offer.pdf.
        val url = System.getProperty("smarthome.serverUrl") + "docs/offer.pdf"
        // true here means that the link is taken out of the web page rather than loaded in it.
        assertTrue(AcctJob.follow(page, url))

        assertTrue(AcctJob.waitFor { AppJob.screen(activity) is PdfFragment })
        val screen = AppJob.screen(activity)!!.requireView()
        assertEquals("offer.pdf", screen.findViewById<NavBar>(R.id.tlb)!!.title)
        // The recorded requests go into the failure message, so a wrong path shows what was asked
        // instead.
        assertTrue(AcctJob.seen.toString(), AcctJob.waitFor { "GET /docs/offer.pdf" in AcctJob.seen })
    }
}
