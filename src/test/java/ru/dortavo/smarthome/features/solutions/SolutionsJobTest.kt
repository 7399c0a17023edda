/*
 * Runs the signed-in app under AppStartTest's runner, opens the Solutions tab and checks the
 * address its WebView loads first. AcctJob.follow hands the page a link; a false result goes with
 * a link the page keeps, and true with one sent elsewhere. The links sent elsewhere are checked
 * through the browser intent Robolectric records or the PdfFragment that appears.
 */
package ru.dortavo.smarthome.features.solutions

import android.content.Intent
import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.pdf.ui.PdfFragment
import ru.dortavo.smarthome.features.solutions.ui.SolutionsFragment

// The Solutions tab's web page stays on the vendor's hosts; another host opens in the browser, a PDF in
// the app's PDF screen.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SolutionsJobTest {

    @Test
    fun solutionsTab_keepsVendorPages_sendsOtherHostsOut_opensPdfs() {
        AcctJob.server { null }
        AppJob.signIn()
        val activity = AppJob.launch()
        activity.findViewById<View>(R.id.solutions)!!.performClick(); AppJob.idle()
        assertTrue(AcctJob.waitFor { AcctJob.shown<SolutionsFragment>(activity) != null })
        val page = AcctJob.shown<SolutionsFragment>(activity)!!.requireView().findViewById<WebView>(R.id.wv_solutions)!!
        // The tab opens on the solutions page.
        assertEquals("https://iot.example/solutions", shadowOf(page).lastLoadedUrl)

        // A subdomain of the vendor's host stays in the page.
        assertFalse(AcctJob.follow(page, "https://shop.vendor.example/cameras"))
        assertTrue(AcctJob.follow(page, "https://other.example/news"))
        val browser = shadowOf(activity).nextStartedActivity
        // The other host leaves as an ACTION_VIEW intent carrying the same URL.
        assertEquals(Intent.ACTION_VIEW to "https://other.example/news", browser.action to browser.dataString)

        // The upper-case .PDF suffix still leads to the PDF screen, so the suffix check ignores
        // case.
        assertTrue(AcctJob.follow(page, "https://docs.vendor.example/Tariffs.PDF"))
        assertTrue(AcctJob.waitFor { AcctJob.shown<PdfFragment>(activity) != null })
    }
}
