/*
 * Checks the subscription checkout screen through Robolectric's WebView shadow instead of a real
 * page. The account server answers null to every request, the user is signed in before launch, and
 * the router opens checkout for OFFER1 with navigateHomeOnResult set. The test then reads the
 * loaded URL and calls the page's JavaScript bridge by reflection, as the page script would, and
 * waits for the main flow.
 */
package ru.dortavo.smarthome.features.enablementplatform

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.app.MainFlowFragment
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout.SubscriptionCheckoutFragment

// The checkout screen (EnablementPlatformApi.checkoutScreen) loads the configured checkout page, hands the
// page the offer through its bridge, and the page's result (not paid) takes the user home.
@RunWith(AppStartTest.DeviceStartRunner::class)
class CheckoutJobTest {

    @Test
    fun checkoutPage_getsOffer_resultReturnsHome() {
        AcctJob.server { null }
        // Signing in before launch means the activity starts with a signed-in user.
        AppJob.signIn()
        val activity = AppJob.launch()
        AuthApiHolder.dependencies.get().router
            .navigateTo(EnablementPlatformComponentHolder.get().checkoutScreen("OFFER1", navigateHomeOnResult = true))
        assertTrue(AcctJob.waitFor { AppJob.screen(activity) is SubscriptionCheckoutFragment })
        val page = AppJob.screen(activity)!!.requireView().findViewById<WebView>(R.id.wv_subscriptions_checkout)!!
        assertEquals("https://backend.example/static/ep-cart/android_subscription_checkout_production.html",
            shadowOf(page).lastLoadedUrl)

        // What the page's script calls on the bridge.
        val bridge = shadowOf(page).getJavascriptInterface("AndroidCheckout")
        // Takes the first declared method with that name, makes it accessible and invokes it with
        // string arguments only; with overloads, the first match is the one called.
        fun call(name: String, vararg args: String) = bridge.javaClass.declaredMethods.first { it.name == name }
            .apply { isAccessible = true }.invoke(bridge, *args)
        // Polled until the returned JSON carries offerId OFFER1, so it also passes if the screen
        // gets the offer after the page loads.
        assertTrue(AcctJob.waitFor { (call("getCheckoutParams") as String).contains("\"offerId\":\"OFFER1\"") })
        call("onResultReady", """{"event":"IS_NOT_PAID","orderId":"o1","paymentSessionId":"s1","paymentTokenId":"t1"}""")
        // The failure message names the screen actually shown.
        assertTrue("screen: ${AppJob.screen(activity)}", AcctJob.waitFor { AppJob.screen(activity) is MainFlowFragment })
    }
}
