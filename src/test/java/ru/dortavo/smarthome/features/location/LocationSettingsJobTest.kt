/*
 * Starts on Home with the test server's home, opens that home's settings, taps delete, confirms on
 * the modal card, and then waits until the server has recorded a DELETE for location L1.
 */
package ru.dortavo.smarthome.features.location

import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.HomeJobs.await

// A home's settings (from the homes list) delete it once the owner confirms; the server gets the DELETE.
@RunWith(AppStartTest.DeviceStartRunner::class)
class LocationSettingsJobTest {
    @Test
    fun ownerDeletesTheHome() {
        // Only a DELETE gets an answer of its own here, with an empty body; returning null hands
        // every other request back to HomeJobs.home.
        val server = HomeJobs.home(more = { r -> if (r.method == "DELETE") AppJob.json("") else null })
        val (activity, home) = HomeJobs.start()
        val settings = HomeJobs.openSettings(activity, home)
        settings.requireView().findViewById<android.view.View>(R.id.btnDeleteLocation)!!.performClick(); AppJob.idle()
        HomeJobs.tap(HomeJobs.card(activity), activity.getString(R.string.remove_device))
        server.await("DELETE", "/api/v1/locations/L1")
    }
}
