package ru.dortavo.smarthome.features.sos

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.HomeJobs.await
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityFragment
import ru.dortavo.smarthome.features.sos.ui.screens.presale.SosPresaleFragment
import ru.landedex.sossdk.activites.SosServiceActivatorActivity

// Jobs 50-51: "+" then SOS opens the presale with the server's price; with no SOS in this home its button starts
// the activation in the SOS SDK.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SosPresaleJobTest {
    @Test
    fun presaleShowsThePriceAndStartsActivation() {
        val priced = java.util.concurrent.CountDownLatch(1)
        HomeJobs.home(more = { r ->
            if (r.path == "/provider/api/v1/subscriptions") priced.countDown().let { AppJob.json(
                """[{"id":"P1","name":"SOS","type":"SOS_BUTTON","amount":299.0,"scope":"LOCATION","slug":"sos"}]""") } else null
        })
        val (activity, home) = HomeJobs.start()
        check(priced.await(5, java.util.concurrent.TimeUnit.SECONDS)) { "no price list" } // fetched with the home
        home.findViewById<android.view.View>(R.id.add)!!.performClick(); AppJob.idle()
        val sheet = HomeJobs.await<NewEntityFragment>(activity)
        HomeJobs.waitFor("choices") { HomeJobs.texts(sheet.requireView()).contains(activity.getString(R.string.new_entity_sos)) }
        HomeJobs.tap(sheet.requireView(), activity.getString(R.string.new_entity_sos))
        val presale = HomeJobs.await<SosPresaleFragment>(activity).requireView()
        val price = activity.getString(R.string.sos_presale_price, "299")
        HomeJobs.waitFor({ "$price in ${HomeJobs.texts(presale)}" }) { HomeJobs.texts(presale).contains(price) }
        presale.findViewById<android.view.View>(R.id.btn_price_sos_presale_subscribe)!!.performClick(); AppJob.idle()
        HomeJobs.waitFor("activation") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SosServiceActivatorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
