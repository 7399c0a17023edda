/*
 * Drives the signed-in app through a tap on the Profile tab and checks what analytics posts reach
 * a mock server. The route keeps each POST body sent to /events as one JSON batch and returns null
 * for every other request. The test then polls until both the tap event and the profile screen
 * event have arrived. Last, it checks the tap's fields, its user id and the first batch's flow id.
 */
package ru.dortavo.smarthome.core.infra.analytics

import android.view.View
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.AcctJob
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.home.HomeJobs

// A tap the app reports (the Profile tab) and the screen it opens reach the analytics collector, under the app's flow id.
@RunWith(AppStartTest.DeviceStartRunner::class)
class TelemetryJobTest {

    @Test
    fun profileTabTap_andScreen_arePostedToCollector() {
        // The route runs on the mock server's thread while the test thread reads, so the list must
        // tolerate both at once.
        val batches = java.util.concurrent.CopyOnWriteArrayList<JSONObject>()
        AcctJob.server { r -> if (r.method == "POST" && r.path == "/events") { batches += JSONObject(r.body.readUtf8()); AppJob.json("{}") } else null }
        AppJob.signIn()
        val activity = AppJob.launch()
        activity.findViewById<View>(R.id.profile)!!.performClick(); AppJob.idle()

        // Flattens every batch's "events" array into one list; it is rebuilt on each call, so each
        // poll sees batches that arrived since the last one.
        fun events() = batches.flatMap { b -> (0 until b.getJSONArray("events").length()).map { b.getJSONArray("events").getJSONObject(it) } }
        HomeJobs.waitFor({ "the profile tab's events in ${events()}" }) {
            events().any { it.optString("EventName") == "cross-tap-profile" } &&
                events().any { it.optString("EventName") == "screen" && it.optString("ScreenName") == "/profile" }
        }
        // Takes the earliest tap in batch order; the wait above has already ensured one exists.
        val tap = events().first { it.optString("EventName") == "cross-tap-profile" }
        assertEquals(listOf("cross", "profile", "tabbar_tap", "/profile"),
            listOf("EventCategory", "EventLabel", "EventAction", "ScreenName").map(tap::getString))
        // The tap must carry the guid of the signed-in session's authentication repository as its
        // UserID.
        assertEquals(AuthApiHolder.get().authenticationRepository.guid, tap.getString("UserID"))
        // Only the first batch is checked; getString throws when "flowId" is absent, so a batch
        // without it fails here as well.
        assertFalse(batches.first().getString("flowId").isBlank())
    }
}
