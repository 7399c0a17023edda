package ru.dortavo.smarthome.features.sos

import android.view.View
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

// Job 53: once the home's SOS documents are verified and payment is due, the home's SOS button opens the payment
// screen; its button asks the backend for an offer for the subscription and leads to the checkout with it.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SosPaymentJobTest {
    @Test
    fun paymentRequired_leadsToCheckout() {
        val offers = java.util.concurrent.CopyOnWriteArrayList<String>()
        SosJobs.server(SosJobs.sos("init", "paymentRequired", "docsVerified"), more = { r ->
            if (r.method == "POST" && r.path == "/provider/api/v1/subscriptions/offer") {
                offers += r.body.readUtf8(); AppJob.json("""{"offerId":"OFFER1"}""")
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
        assertEquals("US1", JSONObject(offers.single()).getString("userSubscriptionId"))
        val checkout = HomeJobs.await<SubscriptionCheckoutFragment>(activity)
        assertEquals("OFFER1", checkout.requireArguments().getParcelable("data", SubscriptionCheckoutViewModel.Args::class.java)!!.offerId)
    }
}
