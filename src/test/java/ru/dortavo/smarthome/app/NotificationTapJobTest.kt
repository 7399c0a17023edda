/*
 * The server lists two locations, l1 as OWNER and l2 as GUEST, and serves each one by id; any
 * other path gets a 404. The test reads the current home straight from the preferences store and
 * polls it. It then delivers two intents to the running activity: a geofence extra naming l2, and
 * a smoke security push.
 */
package ru.dortavo.smarthome.app

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.push.data.SecurityPushData
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardFragment

// Tapping the in/out-home geofence notification switches to its home; tapping an alarm (smoke) notification opens the
// security dashboard.
@RunWith(AppStartTest.DeviceStartRunner::class)
class NotificationTapJobTest {

    @Test
    fun geofenceTapSwitchesTheHome_alarmTapOpensTheSecurityDashboard() {
        // Builds one location's JSON; its name repeats its id.
        fun location(id: String, role: String) = """{"location_id":"$id","location_name":"$id","rooms":[],"role":"$role"}"""
        AppJob.server { r ->
            when (r.path) {
                "/api/v1/locations" -> AppJob.json("""{"locations":[${location("l1", "OWNER")},${location("l2", "GUEST")}],"memberships":[]}""")
                "/api/v1/locations/l1" -> AppJob.json(location("l1", "OWNER"))
                "/api/v1/locations/l2" -> AppJob.json(location("l2", "GUEST"))
                else -> null
            }
        }
        AppJob.signIn()
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        val activity = controller.get()
        val prefs = AuthApiHolder.dependencies.get().featuresPreferencesStore
        // locationId holds a read-write delegate. Calling getValue with this property reference
        // reads the stored home id, the same way signIn's setValue writes it.
        val current = prefs::locationId
        // Polls every 50 ms for up to 30 s, idling the main looper each time, then asserts.
        fun awaitLocation(id: String) {
            val deadline = System.currentTimeMillis() + 30_000
            while (prefs.locationId.getValue(prefs, current) != id && System.currentTimeMillis() < deadline) { Thread.sleep(50); AppJob.idle() }
            assertEquals(id, prefs.locationId.getValue(prefs, current))
        }
        // signIn set no current home, so this waits for the one the start picks; the test expects
        // l1.
        awaitLocation("l1")

        // newIntent hands the extra to the already running activity through onNewIntent, not a
        // fresh launch.
        controller.newIntent(Intent(activity, AppActivity::class.java).putExtra("IN_OUT_GEOFENCE_ID", "l2")); AppJob.idle()
        awaitLocation("l2")

        controller.newIntent(Intent(activity, AppActivity::class.java)
            .putExtra("gcm_security_data", SecurityPushData("s1", "l2", "SMOKE"))); AppJob.idle()
        // The dashboard is checked right after idling, with no polling.
        assertEquals(SecurityDashboardFragment::class.java, AppJob.screen(activity)!!.javaClass)
    }
}
