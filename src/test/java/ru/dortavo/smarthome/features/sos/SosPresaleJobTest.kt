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
import ru.dortavo.smarthome.features.sos.ui.screens.presale.SosPresaleFragment
import ru.landedex.sossdk.activites.SosServiceActivatorActivity

// Jobs 50-51: the SOS presale (opened through the app's router, as the "+" sheet's SOS choice does) offers to arrange
// SOS for a home without it; its button starts the activation in the SOS SDK.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SosPresaleJobTest {
    @Test
    fun presaleStartsActivation() {
        HomeJobs.home()
        val (activity, _) = HomeJobs.start()
        SosComponentHolder.dependencies.get().router.navigateTo(SosComponentHolder.get().sosPresale); AppJob.idle()
        val presale = HomeJobs.await<SosPresaleFragment>(activity).requireView()
        HomeJobs.waitFor("offer") { HomeJobs.texts(presale).contains(activity.getString(R.string.sos_presale_btn_arrange)) }
        presale.findViewById<android.view.View>(R.id.btn_price_sos_presale_subscribe)!!.performClick(); AppJob.idle()
        HomeJobs.waitFor("activation") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SosServiceActivatorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
