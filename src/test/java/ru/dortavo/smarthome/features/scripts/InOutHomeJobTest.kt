package ru.dortavo.smarthome.features.scripts

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import java.util.concurrent.LinkedBlockingQueue
import okhttp3.mockwebserver.MockResponse
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.HomeJobs.await
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupFragment
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.SwitchSetupFragment
import ru.telvolin.design.MTSModalPageFragment

// Job 45: with both the "I'm home" and "I'm away" scenarios set up, the home tab shows their widget; tapping
// "I'm away" runs that scenario at the server. Its settings (the button's long-press menu) open its setup: the
// sockets' card opens their choices, those tapped for two sockets show on the card, and the setup, saved with it, goes to the server.
// The server refuses that save: the app runs on, and its card for a refused request tells the user so over the setup.
@RunWith(AppStartTest.DeviceStartRunner::class)
class InOutHomeJobTest {
    @Test
    fun awayButtonRunsTheScenario() {
        fun script(id: String, category: String) = """{"script_id":"$id","location_id":"L1","script_name":"$id","category":"$category",
            "is_favorite":false,"is_active":true,"turn_off_after":0,"properties":[{"name":"show","value":true}],
            "actions":[{"id":"D1","type":"devicePropertyUpdate","params":[{"name":"state","value":false}]},
            {"id":"D2","type":"devicePropertyUpdate","params":[]}]}"""
        fun socket(id: String, name: String) = """{"device_id":"$id","device_type":10035,"device_categories":["socket"],"device_name":"$name",
            "device_online":true,"is_favorite":false,"properties":[],"room_id":"R1","location_id":"L1"}"""
        val rooms = """[{"room_id":"R1","room_name":"Кухня","location_id":"L1"}]"""
        val saved = LinkedBlockingQueue<String>()
        val server = HomeJobs.home(listOf(HomeJobs.location("L1", "Дача", rooms, "[${socket("D1", "Розетка")},${socket("D2", "Лампа")}]")), more = { r ->
            when {
                r.path == "/api/v1/scripts?locationIds=L1" -> AppJob.json("[${script("IN", "inHome")},${script("OUT", "outHome")}]")
                r.method == "POST" -> AppJob.json("")
                r.method == "PUT" && r.path == "/api/v1/scripts/OUT" -> MockResponse().setResponseCode(500).also { saved.add(r.body.readUtf8().replace(" ", "")) }
                else -> null
            }
        })
        val (activity, home) = HomeJobs.start()
        val widgets = home.findViewById<RecyclerView>(R.id.widgetContainer)!!
        fun away() = (0 until widgets.childCount).firstNotNullOfOrNull {
            widgets.getChildAt(it).findViewById<View>(R.id.home_out_view)
        }
        HomeJobs.waitFor("in/out widget") { away() != null }
        away()!!.performClick(); AppJob.idle()
        server.await("POST", "/api/v1/scripts/OUT/run")

        away()!!.performLongClick(); AppJob.idle()
        fun lists(v: View): List<ListView> = if (v is ListView) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()
        val global = WindowManagerGlobal.getInstance()
        fun menu() = global.viewRootNames.mapNotNull { global.getRootView(it) }.flatMap(::lists).firstOrNull { it.childCount > 0 }
        HomeJobs.waitFor("menu") { menu() != null }
        menu()!!.run {
            val i = (0 until childCount).first { HomeJobs.texts(getChildAt(it)).contains(activity.getString(R.string.settings)) }
            performItemClick(getChildAt(i), i, getItemIdAtPosition(i))
        }
        AppJob.idle()
        val setup = HomeJobs.await<ScriptSetupFragment>(activity).requireView()
        HomeJobs.waitFor("sockets' card") { HomeJobs.texts(setup).contains(activity.getString(R.string.scripts_in_out_home_setup_sockets)) }
        HomeJobs.tap(setup, activity.getString(R.string.scripts_in_out_home_setup_sockets))
        val choices = HomeJobs.await<SwitchSetupFragment>(activity).requireView()
        val turnOn = activity.getString(R.string.scripts_in_out_home_setup_will_turn_on)
        HomeJobs.waitFor("choices") { HomeJobs.texts(choices).contains(turnOn) }
        val rows = choices as RecyclerView
        fun option(device: String) = (0 until rows.childCount).map(rows::getChildAt)
            .dropWhile { device !in HomeJobs.texts(it) }.first { turnOn in HomeJobs.texts(it) }
        HomeJobs.tap(option("Розетка"), turnOn) // "turn off" until now
        rows.scrollToPosition(rows.adapter!!.itemCount - 1); AppJob.idle() // the user scrolls down to the second socket
        HomeJobs.tap(option("Лампа"), turnOn) // "remain as is" until now
        HomeJobs.waitFor("both choices on the card") { HomeJobs.texts(setup).contains(turnOn) }
        HomeJobs.fragments(activity).filterIsInstance<MTSModalPageFragment>().single().requireDialog().onBackPressed()
        AppJob.idle()
        HomeJobs.tap(setup, activity.getString(R.string.scripts_in_out_home_setup_save))
        HomeJobs.waitFor("saved") { saved.isNotEmpty() } // the save goes on on the main thread, which waiting here runs
        listOf("D1", "D2").forEach { assertTrue(saved.peek(), saved.peek().contains("""{"id":"$it","type":"devicePropertyUpdate","params":[{"name":"state","value":true}]}""")) }
        val card = HomeJobs.card(activity)
        Thread.sleep(1_000); AppJob.idle() // an uncaught error would end the app here (its crash handler ends this JVM)
        assertTrue(HomeJobs.texts(card).contains(activity.getString(R.string.something_went_wrong_title)))
        assertTrue(card.isAttachedToWindow && setup.isAttachedToWindow && !activity.isFinishing && !activity.isDestroyed)
    }
}
