/*
 * Runs the app with a subscription whose documents are verified and whose payment is due, so the
 * home's SOS button opens SosPaymentFragment. The server handler records each offer request's
 * body: the first is answered with HTTP 500, the second with an offer id. The test taps through
 * the error card's repeat and checks that the checkout fragment receives that offer id.
 */
package ru.dortavo.smarthome.features.sos

import android.view.View
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout.SubscriptionCheckoutFragment
import ru.dortavo.smarthome.features.enablementplatform.ui.screen.subscriptioncheckout.SubscriptionCheckoutViewModel
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.sos.ui.screens.SosPaymentFragment

// Once the home's SOS documents are verified and payment is due, the home's SOS button opens the payment
// screen; its button asks the backend for an offer for the subscription: a refused offer shows the error card, whose
// repeat asks again and leads to the checkout with the offer.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SosPaymentJobTest {
    @Test
    fun paymentRequired_refusedOfferShowsError_repeatLeadsToCheckout() {
        // The server thread appends and the test thread reads, so the list is thread-safe.
        val offers = java.util.concurrent.CopyOnWriteArrayList<String>()
        SosJobs.server(SosJobs.sos("init", "paymentRequired", "docsVerified"), more = { r ->
            if (r.method == "POST" && r.path == "/provider/api/v1/subscriptions/offer") {
                offers += r.body.readUtf8()
                // The count decides the answer: request 1 gets 500 and the error card, request 2
                // gets OFFER1.
                if (offers.size == 1) MockResponse().setResponseCode(500) else AppJob.json("""{"offerId":"OFFER1"}""")
            } else null
        })
        val (activity, home) = HomeJobs.start()
        val button = home.findViewById<View>(R.id.sos_button)!!
        HomeJobs.waitFor("SOS button") { button.isShown }
        button.performClick(); AppJob.idle()
        val payment = HomeJobs.await<SosPaymentFragment>(activity).requireView()
        HomeJobs.waitFor("payment due") { HomeJobs.texts(payment).contains(activity.getString(R.string.sos_payment_required_title)) }
        HomeJobs.tap(payment, activity.getString(R.string.sos_payment_required_btn))
        HomeJobs.waitFor("offer") { offers.isNotEmpty() }
        val repeat = activity.getString(R.string.something_went_wrong_repeat)
        // The message lambda runs only on timeout and lists the fragments shown then.
        HomeJobs.waitFor({ "error card with repeat in ${HomeJobs.fragments(activity)}" }) {
            HomeJobs.fragments(activity).any { it is androidx.fragment.app.DialogFragment && it.view?.let(HomeJobs::texts)?.contains(repeat) == true }
        }
        HomeJobs.tap(HomeJobs.card(activity), repeat)
        HomeJobs.waitFor("offer again") { offers.size == 2 }
        // The offer names the user subscription by its id US1 from SosJobs.sos, not the plan's S1.
        assertEquals("US1", JSONObject(offers.last()).getString("userSubscriptionId"))
        val checkout = HomeJobs.await<SubscriptionCheckoutFragment>(activity)
        // The checkout reads its arguments under the key "data".
        assertEquals("OFFER1", checkout.requireArguments().getParcelable("data", SubscriptionCheckoutViewModel.Args::class.java)!!.offerId)
    }
}
