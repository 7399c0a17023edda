package ru.dortavo.smarthome.features.scripts

import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.HomeJobs.await

// Job 45: with both the "I'm home" and "I'm away" scenarios set up, the home tab shows their widget; tapping
// "I'm away" runs that scenario at the server.
@RunWith(AppStartTest.DeviceStartRunner::class)
class InOutHomeJobTest {
    @Test
    fun awayButtonRunsTheScenario() {
        fun script(id: String, category: String) = """{"script_id":"$id","location_id":"L1","script_name":"$id","category":"$category",
            "is_favorite":false,"is_active":true,"turn_off_after":0,"properties":[{"name":"show","value":true}],
            "actions":[{"id":"A$id","type":"devicePropertyUpdate","params":[]}]}"""
        val server = HomeJobs.home(more = { r ->
            when {
                r.path == "/api/v1/scripts?locationIds=L1" -> AppJob.json("[${script("IN", "inHome")},${script("OUT", "outHome")}]")
                r.method == "POST" -> AppJob.json("")
                else -> null
            }
        })
        val (_, home) = HomeJobs.start()
        val widgets = home.findViewById<RecyclerView>(R.id.widgetContainer)!!
        fun away() = (0 until widgets.childCount).firstNotNullOfOrNull {
            widgets.getChildAt(it).findViewById<android.view.View>(R.id.home_out_view)
        }
        HomeJobs.waitFor("in/out widget") { away() != null }
        away()!!.performClick(); AppJob.idle()
        server.await("POST", "/api/v1/scripts/OUT/run")
    }
}
