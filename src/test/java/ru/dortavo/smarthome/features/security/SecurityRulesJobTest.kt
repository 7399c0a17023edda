package ru.dortavo.smarthome.features.security

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.HomeJobs.await
import ru.dortavo.smarthome.features.security.dashboard.ui.SecurityDashboardFragment
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.SecurityScriptSettingsFragment
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.script_crud.ScriptCrudFragment
import ru.dortavo.smarthome.features.security.settings.screens.settings_category.SecuritySettingsCategoryFragment

/** Steps of the security-rules job tests: a home with a motion sensor and a guard script without sensors. */
object SecurityRules {
    /**
     * From the home's security widget, the dashboard's settings icon, the guard row: the user adds the motion sensor
     * to the guard in the sheet and taps save; the server answers the script's PUT with [saved].
     */
    fun addSensorToGuard(saved: MockResponse): Triple<MockWebServer, FragmentActivity, View> {
        val sensor = """{"device_id":"D1","device_type":10038,"device_categories":["security"],"device_name":"Движение",
            "device_online":true,"is_favorite":false,"properties":[],"room_id":"R1","location_id":"L1"}"""
        val guard = """[{"script_id":"S1","location_id":"L1","script_name":"Охрана","category":"security","is_favorite":false,
            "is_active":false,"turn_off_after":0,"actions":[],"triggers":[{"type":"event"}]}]"""
        val server = HomeJobs.home(listOf(HomeJobs.location("L1", "Дача", """[{"room_id":"R1","room_name":"Кухня"}]""", "[$sensor]")), more = { r ->
            when {
                r.path == "/api/v1/scripts?locationIds=L1" -> AppJob.json(guard)
                r.path == "/api/v1/locations/L1/devices?category=security&isTrigger=true" -> AppJob.json("[$sensor]")
                r.path!!.startsWith("/api/v1/events?") -> AppJob.json("""{"events":[]}""")
                r.method == "PUT" -> saved
                else -> null
            }
        })
        val (activity, home) = HomeJobs.start(currentHome = "L1")
        val widgets = home.findViewById<RecyclerView>(R.id.widgetContainer)!!
        fun widget() = (0 until widgets.childCount).map { widgets.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.security_control) != null }
        HomeJobs.waitFor("security widget") { widget() != null }
        widget()!!.performClick(); AppJob.idle()
        val dashboard = HomeJobs.await<SecurityDashboardFragment>(activity).requireView()
        HomeJobs.waitFor("settings icon") { dashboard.findViewById<View>(R.id.security_dashboard_settings) != null }
        dashboard.findViewById<View>(R.id.security_dashboard_settings)!!.performClick(); AppJob.idle()
        val category = HomeJobs.await<SecuritySettingsCategoryFragment>(activity).requireView()
        HomeJobs.waitFor("categories") { HomeJobs.texts(category).contains(activity.getString(R.string.security_guard)) }
        HomeJobs.tap(category, activity.getString(R.string.security_guard))
        val settings = HomeJobs.await<SecurityScriptSettingsFragment>(activity).requireView()
        HomeJobs.waitFor("add") { settings.findViewById<View>(R.id.security_settings_section_add)?.isShown == true }
        settings.findViewById<View>(R.id.security_settings_section_add)!!.performClick(); AppJob.idle()
        val sheet = HomeJobs.await<ScriptCrudFragment>(activity).requireView()
        HomeJobs.waitFor("sensors") { HomeJobs.texts(sheet).contains("Движение") }
        HomeJobs.tap(sheet, "Движение")
        confirm(sheet).performClick(); AppJob.idle()
        HomeJobs.waitFor("sensor on the guard") { HomeJobs.texts(settings).contains("Движение") }
        confirm(settings).performClick(); AppJob.idle()
        return Triple(server, activity, settings)
    }

    /** The screen's save button, once it is enabled. */
    fun confirm(screen: View): View = screen.findViewById<View>(R.id.confirm_button)!!.also { b -> HomeJobs.waitFor("confirm") { b.isEnabled } }

    fun guardSettingsShown(activity: FragmentActivity) = HomeJobs.fragments(activity).any { it is SecurityScriptSettingsFragment }
}

// The user adds a motion sensor to the guard and saves: the guard script goes to the server with the sensor's
// trigger, and the user is back on the security settings.
@RunWith(AppStartTest.DeviceStartRunner::class)
class SecurityRulesJobTest {
    @Test
    fun guardGetsTheAddedSensor() {
        val (server, activity) = SecurityRules.addSensorToGuard(AppJob.json(""))
        assertEquals("""{"script_id":"S1","location_id":"L1","script_name":"Охрана","category":"security","properties":[],
            "is_favorite":false,"is_active":false,"turn_off_after":0,"actions":[],"is_send_push":false,"triggers":[{"type":"event",
            "time":{"start":0,"end":1440},"weekdays":[1,2,3,4,5,6,7],"properties":[{"device_id":"D1","condition":"eq","name":"motion",
            "value":true}]}]}""".replace("\n", "").replace(" ", ""), server.await("PUT", "/api/v1/scripts/S1").body.readUtf8().replace(" ", ""))
        HomeJobs.waitFor("settings closed") { !SecurityRules.guardSettingsShown(activity) }
        HomeJobs.await<SecuritySettingsCategoryFragment>(activity)
    }
}

// A failed save: the server refuses the guard script; the user is told so over the guard's settings, which
// keep the sensor, to try again.
@RunWith(AppStartTest.DeviceStartRunner::class)
class GuardSaveFailsJobTest {
    @Test
    fun refusedSaveKeepsTheGuardSettings() {
        val (server, activity, settings) = SecurityRules.addSensorToGuard(MockResponse().setResponseCode(500))
        server.await("PUT", "/api/v1/scripts/S1")
        val card = HomeJobs.card(activity)
        Thread.sleep(1_000); AppJob.idle()
        assertTrue(card.isAttachedToWindow)
        assertTrue(SecurityRules.guardSettingsShown(activity) && HomeJobs.texts(settings).contains("Движение"))
    }
}
