/*
 * A device-start job test with a mocked server that serves one home holding a security sensor and
 * an inactive security-category guard script. The app opens on that home, the test waits for the
 * security widget's control, taps it, and expects the script to receive a PATCH that switches it
 * on.
 */
package ru.dortavo.smarthome.features.security

import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.HomeJobs.await
import ru.dortavo.smarthome.features.security.main_widget.ui.view.WidgetControlView

// A home with a motion sensor and a configured, disarmed guard script shows the security widget on the home
// tab; its guard button arms the guard (the script is switched on at the server).
@RunWith(AppStartTest.DeviceStartRunner::class)
class SecurityWidgetJobTest {
    @Test
    fun homeWidgetArmsTheGuard() {
        val sensor = """{"device_id":"D1","device_type":10014,"device_categories":["security"],"device_name":"Датчик",
            "device_online":true,"is_favorite":false,"properties":[],"room_id":"R1","location_id":"L1"}"""
        val guard = """[{"script_id":"S1","location_id":"L1","script_name":"Охрана","category":"security","is_favorite":false,
            "is_active":false,"turn_off_after":0,"actions":[],"triggers":[{"type":"event"}]}]"""
        // Extra routes: the scripts list for L1 returns the guard, any PATCH gets an empty JSON
        // reply, and every other request gets null from this lambda.
        val server = HomeJobs.home(listOf(HomeJobs.location("L1", "Дача", """[{"room_id":"R1","room_name":"Кухня"}]""", "[$sensor]")), more = { r ->
            when {
                r.path == "/api/v1/scripts?locationIds=L1" -> AppJob.json(guard)
                r.method == "PATCH" -> AppJob.json("")
                else -> null
            }
        })
        val (_, home) = HomeJobs.start(currentHome = "L1")
        val widgets = home.findViewById<RecyclerView>(R.id.widgetContainer)!!
        // Scans the attached widget rows for the security control's background view, returning
        // null until such a row is bound.
        fun control() = (0 until widgets.childCount).firstNotNullOfOrNull {
            widgets.getChildAt(it).findViewById<WidgetControlView>(R.id.security_control)?.findViewById<android.view.View>(R.id.bg_control)
        }
        HomeJobs.waitFor("security widget") { control()?.isClickable == true }
        control()!!.performClick(); AppJob.idle()
        // The guard starts with is_active false, so arming it must send exactly is_active true as
        // the whole PATCH body.
        assertEquals("""{"is_active":true}""", server.await("PATCH", "/api/v1/scripts/S1").body.readUtf8())
    }
}
