package ru.dortavo.smarthome.features.entityname

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.entityname.ui.screens.EditEntityNameFragment
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.HomeJobs.await

// Job 19: renaming a home offers the server's home-name suggestions that match its name; the picked one is saved.
@RunWith(AppStartTest.DeviceStartRunner::class)
class EntityNameJobTest {
    @Test
    fun homeRenamedWithASuggestion() {
        val server = HomeJobs.home(more = { r ->
            when {
                r.path!!.contains("name=entity_name_suggestions") -> AppJob.json(
                    """{"id":"1","name":"entity_name_suggestions","data":{"device_names":[],"location_names":["Дача у озера","Квартира"],"room_names":["Спальня"]}}""")
                r.method == "PUT" -> AppJob.json(HomeJobs.location("L1", "Дача у озера"))
                else -> null
            }
        })
        val (activity, home) = HomeJobs.start()
        val settings = HomeJobs.openSettings(activity, home)
        settings.requireView().findViewById<android.view.View>(R.id.cell_location_name)!!.performClick(); AppJob.idle()
        val naming = HomeJobs.await<EditEntityNameFragment>(activity).requireView()
        val suggestions = naming.findViewById<android.view.ViewGroup>(R.id.suggestions)!!
        HomeJobs.waitFor("suggestions") { HomeJobs.texts(suggestions) == listOf("Дача у озера") }
        HomeJobs.tap(suggestions, "Дача у озера")
        naming.findViewById<android.view.View>(R.id.btn_confirm)!!.performClick(); AppJob.idle()
        assertEquals("""{"location_name":"Дача у озера"}""", server.await("PUT", "/api/v1/locations/L1").body.readUtf8())
    }
}
