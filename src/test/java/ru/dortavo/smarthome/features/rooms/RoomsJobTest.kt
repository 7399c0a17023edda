/*
 * Builds on HomeJobs' stub home and answers DELETE requests on top. Settings are opened, the rooms
 * cell clicked, and the test waits for the room Кухня. It then clicks remove and confirms on the
 * card. The DELETE path checked names location L1 and room R1.
 */
package ru.dortavo.smarthome.features.rooms

import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.entityname.ui.screens.EditEntityNameFragment
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.HomeJobs.await
import ru.dortavo.smarthome.features.rooms.ui.screens.RoomsFragment

// The home's settings list its rooms; removing one (confirmed) sends the DELETE for that room.
@RunWith(AppStartTest.DeviceStartRunner::class)
class RoomsJobTest {
    @Test
    fun roomsListedAndOneRemoved() {
        // Only DELETE requests get an empty JSON answer from this extra handler; it returns null
        // for everything else.
        val server = HomeJobs.home(more = { r -> if (r.method == "DELETE") AppJob.json("") else null })
        val (activity, home) = HomeJobs.start()
        val settings = HomeJobs.openSettings(activity, home)
        settings.requireView().findViewById<android.view.View>(R.id.cellLocationRooms)!!.performClick(); AppJob.idle()
        val rooms = HomeJobs.await<RoomsFragment>(activity).requireView()
        HomeJobs.waitFor("rooms") { HomeJobs.texts(rooms).contains("Кухня") }
        rooms.findViewById<android.view.View>(R.id.ivRoomsRemove)!!.performClick(); AppJob.idle()
        // Removal goes through a confirmation card; tapping its delete text is what sends the
        // request.
        HomeJobs.tap(HomeJobs.card(activity), activity.getString(R.string.delete))
        server.await("DELETE", "/api/v1/locations/L1/rooms/R1")
        // The bar's "+" opens the naming of a new room.
        rooms.findViewById<android.view.View>(R.id.menu_rooms_add)!!.performClick(); AppJob.idle()
        // Reaching the naming screen is the last check; await fails if it never appears.
        HomeJobs.await<EditEntityNameFragment>(activity)
    }
}
