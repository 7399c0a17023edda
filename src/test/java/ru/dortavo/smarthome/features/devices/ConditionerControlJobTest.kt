/*
 * Works end to end through the app: a device list holding one conditioner in cold mode is served,
 * its screen is reached through the router, and taps follow on its mode icon and on the hot entry.
 * The test then checks the one recorded PUT. The mock server records requests on its own thread,
 * so they go into a thread-safe list. The test thread reads that list only through waitFor's
 * polling.
 */
package ru.dortavo.smarthome.features.devices

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.ui.screens.device.conditioner.control.ConditionerFragment

// The conditioner: its climate screen's mode control opens the list of modes; picking "hot" sets the
// conditioner's mode at the server (PUT devices/{type}/{id}/properties conditionerMode hot).
@RunWith(AppStartTest.DeviceStartRunner::class)
class ConditionerControlJobTest {

    /**
     * Walks the fragment tree depth-first, parent before children, so a fragment nested at any
     * depth, such as ConditionerFragment, is found by the searches below.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun modePicked_setAtServer() {
        val puts = java.util.concurrent.CopyOnWriteArrayList<okhttp3.mockwebserver.RecordedRequest>()
        // The only device served, so the default socket and lamp are absent. The mode starts as
        // cold, so picking hot is a real change.
        val conditioner = DevicesHome.device("D4", 15046, "Hall conditioner", "R2", "Hall",
            """{"name":"state","value":true},{"name":"conditionerMode","value":"cold"},{"name":"setAirTemperature","value":22}""")
        // Every PUT is answered with an empty JSON body. Only PUTs not ending in /token/push are
        // kept, so a push-token registration does not break the single() checks. All other methods
        // return null and fall through to DevicesHome's default routes.
        DevicesHome.server(listOf(conditioner)) { r -> if (r.method == "PUT") AppJob.json("").also { if (!r.path!!.endsWith("/token/push")) puts += r } else null }
        val activity = DevicesHome.openDevicesTab()
        assertTrue(waitFor { "Hall conditioner" in texts(activity) })
        DevicesHome.openDevice("D4")
        // The device screen loads asynchronously. The mode view is looked up only once the
        // fragment has a view, because requireView() throws before that.
        assertTrue(waitFor { all(activity.supportFragmentManager).any { it is ConditionerFragment && it.view != null } })
        val mode = all(activity.supportFragmentManager).first { it is ConditionerFragment }.requireView().findViewById<View>(R.id.iv_conditioner_mode)
        // The icon must be on screen before the click, or performClick would act on a view the
        // user cannot reach.
        assertTrue(waitFor { mode.isShown })
        mode.performClick()
        val hot = activity.getString(R.string.conditioner_mode_hot)
        // The assertion message lists the visible texts if the hot entry never appears within
        // waitFor's 30 s.
        assertTrue(texts(activity).toString(), waitFor { hot in texts(activity) })
        tapText(activity, hot)

        assertTrue(waitFor { puts.isNotEmpty() })
        // single() fails if more than one PUT was recorded, so an extra property write also fails
        // the test. Type 15046 and id D4 come from the device built above.
        assertEquals("/api/v1/devices/15046/D4/properties", puts.single().path)
        assertEquals("""[{"name":"conditionerMode","value":"hot"}]""", puts.single().body.readUtf8())
    }
}
