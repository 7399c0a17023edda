/*
 * Walks the rename flow on HomeJobs' server: the app starts on the home, opens its settings and
 * the name cell, then the naming screen's suggestion chips, and finally the PUT with the picked
 * name.
 */
package ru.dortavo.smarthome.features.entityname

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.entityname.ui.screens.EditEntityNameFragment
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.HomeJobs.await

// Renaming a home offers the server's home-name suggestions that match its name, wrapped onto lines with none
// cut; the picked one is saved.
@RunWith(AppStartTest.DeviceStartRunner::class)
class EntityNameJobTest {
    @Test
    fun homeRenamedWithASuggestion() {
        val server = HomeJobs.home(more = { r ->
            when {
                // The suggestions are matched by the name in the query; of the nine location
                // names, only "Квартира" does not contain the home's name "Дача".
                r.path!!.contains("name=entity_name_suggestions") -> AppJob.json(
                    """{"id":"1","name":"entity_name_suggestions","data":{"device_names":[],"location_names":["Дача у озера","Квартира","Моя дача","Наша дача","Дача мамы","Дача","Дача-2","Своя дача","Дача отца"],"room_names":["Спальня"]}}""")
                // Every PUT is answered with the renamed home, so the app sees the new name.
                r.method == "PUT" -> AppJob.json(HomeJobs.location("L1", "Дача у озера"))
                else -> null
            }
        })
        val (activity, home) = HomeJobs.start()
        val settings = HomeJobs.openSettings(activity, home)
        settings.requireView().findViewById<android.view.View>(R.id.cell_location_name)!!.performClick(); AppJob.idle()
        val naming = HomeJobs.await<EditEntityNameFragment>(activity).requireView()
        val suggestions = naming.findViewById<android.view.ViewGroup>(R.id.suggestions)!!
        // The expected chips are every location suggestion except "Квартира", in the server's
        // order.
        val shown = listOf("Дача у озера", "Моя дача", "Наша дача", "Дача мамы", "Дача", "Дача-2", "Своя дача", "Дача отца")
        HomeJobs.waitFor("suggestions") { HomeJobs.texts(suggestions) == shown }
        val chips = (0 until suggestions.childCount).map { suggestions.getChildAt(it) as android.widget.TextView }
        // A chip counts as cut when it ends past the container's width or when its width less its
        // paddings is under the measured width of its text.
        for (c in chips) assertTrue("${c.text} cut: ${c.width} of ${c.paint.measureText(c.text.toString())} at ${c.left}..${c.right} in ${suggestions.width}",
            c.right <= suggestions.width && c.width - c.totalPaddingLeft - c.totalPaddingRight >= c.paint.measureText(c.text.toString()))
        // More than one distinct top means the chips wrapped onto at least two lines.
        assertTrue("one line", chips.map { it.top }.distinct().size > 1)
        HomeJobs.tap(suggestions, "Дача у озера")
        // Once a chip is picked, only that chip remains.
        HomeJobs.waitFor("picked suggestion") { HomeJobs.texts(suggestions) == listOf("Дача у озера") }
        naming.findViewById<android.view.View>(R.id.btn_confirm)!!.performClick(); AppJob.idle()
        // await skips earlier requests until the PUT to L1, whose body must hold only the new
        // name.
        assertEquals("""{"location_name":"Дача у озера"}""", server.await("PUT", "/api/v1/locations/L1").body.readUtf8())
    }
}
