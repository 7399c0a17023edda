/*
 * Opens the SOS payment screen while the subscription's payment is waiting, then flips the payment
 * status the server reports and taps refresh. The test passes once a SosPaymentFragment shows the
 * completed title.
 */
package ru.dortavo.smarthome.features.sos

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.sos.ui.screens.SosPaymentFragment

// A payment under way: the home's SOS button opens the waiting screen; its refresh asks the backend again and,
// once the payment has gone through, shows the completed screen.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SosPaymentWaitingJobTest {
    @Test
    fun waitingPayment_refreshShowsCompleted() {
        // The server thread reads the current payment status on every subscription request.
        val payment = AtomicReference("paymentWaiting")
        // The subscription string is unused, because more answers every subscription request
        // before server() would.
        SosJobs.server("", more = { r ->
            if (r.path!!.startsWith("/provider/api/v1/subscriptions/user")) AppJob.json(SosJobs.sos("init", payment.get(), "docsVerified")) else null
        })
        val (activity, home) = HomeJobs.start()
        val button = home.findViewById<View>(R.id.sos_button)!!
        HomeJobs.waitFor("SOS button") { button.isShown }
        button.performClick(); AppJob.idle()
        val waiting = HomeJobs.await<SosPaymentFragment>(activity).requireView()
        HomeJobs.waitFor("waiting") { HomeJobs.texts(waiting).contains(activity.getString(R.string.sos_payment_waiting_title)) }
        // Set before the tap so that the reload triggered by refresh sees the completed payment.
        payment.set("completed")
        HomeJobs.tap(waiting, activity.getString(ru.dortavo.smarthome.features.sos.R.string.refresh))
        // Searches all fragments, since the completed screen may be another SosPaymentFragment
        // rather than the waiting one.
        HomeJobs.waitFor("completed") {
            HomeJobs.fragments(activity).any { f -> f is SosPaymentFragment && f.view?.let(HomeJobs::texts)?.contains(activity.getString(R.string.sos_payment_completed_title)) == true }
        }
    }
}
