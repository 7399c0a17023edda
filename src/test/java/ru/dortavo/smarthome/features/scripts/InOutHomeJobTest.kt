package ru.dortavo.smarthome.features.scripts

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import java.util.concurrent.LinkedBlockingQueue
import okhttp3.mockwebserver.MockResponse
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.camera.CameraJobs
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.HomeJobs.await
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupCompleteFragment
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.ScriptSetupFragment
import ru.dortavo.smarthome.features.scripts.ui.inouthome.screens.setup.SwitchSetupFragment
import ru.telvolin.design.EmptyScreen
import ru.telvolin.design.MTSModalPageFragment

// With both the "I'm home" and "I'm away" scenarios set up, the home tab shows their widget; tapping
// "I'm away" runs that scenario at the server. Its settings (the button's long-press menu) open its setup: the
// sockets' card opens their choices, a sheet of four sockets that the user scrolls: a choice tapped after scrolling is ticked alone
// in its own socket's rows; those tapped for three sockets show on the card, and the setup, saved with them, goes to the server.
// The server refuses that save: the app runs on, and its card for a refused request tells the user so over the setup.
// The user closes the card, goes back home and opens the setup again: this save the server takes, the "saved" screen
// shows, and its OK button leads back to the home tab.
@RunWith(AppStartTest.DeviceStartRunner::class)
class InOutHomeJobTest {
    @Test
    fun awayButtonRunsTheScenario() {
        fun script(id: String, category: String) = """{"script_id":"$id","location_id":"L1","script_name":"$id","category":"$category",
            "is_favorite":false,"is_active":true,"turn_off_after":0,"properties":[{"name":"show","value":true}],
            "actions":[{"id":"D1","type":"devicePropertyUpdate","params":[{"name":"state","value":false}]},
            {"id":"D2","type":"devicePropertyUpdate","params":[]},{"id":"D3","type":"devicePropertyUpdate","params":[]},
            {"id":"D4","type":"devicePropertyUpdate","params":[{"name":"state","value":true}]}]}"""
        fun socket(id: String, name: String) = """{"device_id":"$id","device_type":10035,"device_categories":["socket"],"device_name":"$name",
            "device_online":true,"is_favorite":false,"properties":[],"room_id":"R1","location_id":"L1"}"""
        val rooms = """[{"room_id":"R1","room_name":"Кухня","location_id":"L1"}]"""
        val saved = LinkedBlockingQueue<String>()
        val server = HomeJobs.home(listOf(HomeJobs.location("L1", "Дача", rooms,
            "[${socket("D1", "Розетка")},${socket("D2", "Лампа")},${socket("D3", "Чайник")},${socket("D4", "Обогреватель")}]")), more = { r ->
            when {
                r.path == "/api/v1/scripts?locationIds=L1" -> AppJob.json("[${script("IN", "inHome")},${script("OUT", "outHome")}]")
                r.method == "POST" -> AppJob.json("")
                // the app's start and the home tab ask for these too: a 404 puts up an error card, which stays on the back stack under the setup
                r.path == "/v11/agreements" -> CameraJobs.landedex("""{"agreements":[]}""")
                r.path!!.endsWith("/mobile/banners") -> AppJob.json("[]")
                r.path!!.contains("name=agrmt_config") -> AppJob.json("""{"id":"1","name":"agrmt_config","data":{"app_version":"1.0.0"}}""")
                r.path!!.contains("name=device_list") -> AppJob.json("""{"id":"1","name":"device_list","data":[]}""")
                r.path!!.contains("name=add_flow") -> AppJob.json("""{"id":"2","name":"add_flow","data":[]}""")
                r.path!!.endsWith("/zentarix/token") -> AppJob.json("""{"tokenType":"Bearer","accessToken":"T"}""")
                r.method == "PUT" && r.path == "/api/v1/scripts/OUT" -> saved.add(r.body.readUtf8().replace(" ", "")) // the first refused, the next taken
                    .let { if (saved.size == 1) MockResponse().setResponseCode(500) else AppJob.json("") }
                else -> null
            }
        })
        val activity = HomeJobs.start().first
        fun away() = activity.findViewById<RecyclerView>(R.id.widgetContainer)?.let { widgets ->
            (0 until widgets.childCount).firstNotNullOfOrNull { widgets.getChildAt(it).findViewById<View>(R.id.home_out_view) }
        }
        HomeJobs.waitFor("in/out widget") { away() != null }
        away()!!.performClick(); AppJob.idle()
        server.await("POST", "/api/v1/scripts/OUT/run")

        fun lists(v: View): List<ListView> = if (v is ListView) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } }.orEmpty()
        val global = WindowManagerGlobal.getInstance()
        fun menu() = global.viewRootNames.mapNotNull { global.getRootView(it) }.flatMap(::lists).firstOrNull { it.childCount > 0 }
        fun openSetup(): View { // the button's long-press menu, then its settings
            away()!!.performLongClick(); AppJob.idle()
            HomeJobs.waitFor("menu") { menu() != null }
            menu()!!.run {
                val i = (0 until childCount).first { HomeJobs.texts(getChildAt(it)).contains(activity.getString(R.string.settings)) }
                performItemClick(getChildAt(i), i, getItemIdAtPosition(i))
            }
            AppJob.idle()
            return HomeJobs.await<ScriptSetupFragment>(activity).requireView()
                .also { v -> HomeJobs.waitFor("sockets' card") { HomeJobs.texts(v).contains(activity.getString(R.string.scripts_in_out_home_setup_sockets)) } }
        }
        val setup = openSetup()
        HomeJobs.tap(setup, activity.getString(R.string.scripts_in_out_home_setup_sockets))
        val choices = HomeJobs.await<SwitchSetupFragment>(activity).requireView()
        val turnOn = activity.getString(R.string.scripts_in_out_home_setup_will_turn_on)
        HomeJobs.waitFor("choices") { HomeJobs.texts(choices).contains(turnOn) }
        val rows = choices as RecyclerView
        fun options(device: String) = (0 until rows.childCount).map(rows::getChildAt) // the device's rows shown, after its name
            .dropWhile { device !in HomeJobs.texts(it) }.drop(1).take(3).filter { it.bottom <= rows.height }
        fun scrollTo(device: String) { // the user's finger drags the rows up until all the device's options show
            repeat(20) {
                if (options(device).size == 3) return
                val (x, t) = rows.width / 2f to SystemClock.uptimeMillis()
                listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, a ->
                    rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200L, a, x, rows.height * (0.8f - 0.15f * minOf(i, 2)), 0))
                }
                AppJob.idle()
            }
            error("no options of $device in ${HomeJobs.texts(rows)}")
        }
        HomeJobs.tap(options("Розетка")[0], turnOn) // "turn off" until now
        scrollTo("Лампа")
        HomeJobs.tap(options("Лампа")[0], turnOn) // "remain as is" until now
        scrollTo("Обогреватель") // the sheet's last socket, "turn on" until now
        HomeJobs.tap(options("Обогреватель")[1], activity.getString(R.string.scripts_in_out_home_setup_will_turn_off))
        fun ticks() = options("Обогреватель").map { it.findViewById<RadioButton>(R.id.rb_scripts_in_out_action_option).isChecked }
        HomeJobs.waitFor({ "\"turn off\" ticked alone: ${ticks()}" }) { ticks() == listOf(false, true, false) }
        HomeJobs.waitFor("the choices on the card") { HomeJobs.texts(setup).contains(activity.getString(R.string.scripts_in_out_home_setup_mixed_user_settings)) }
        HomeJobs.fragments(activity).filterIsInstance<MTSModalPageFragment>().single().requireDialog().onBackPressed()
        AppJob.idle()
        HomeJobs.tap(setup, activity.getString(R.string.scripts_in_out_home_setup_save))
        HomeJobs.waitFor("saved") { saved.isNotEmpty() } // the save goes on on the main thread, which waiting here runs
        listOf("D1" to true, "D2" to true, "D4" to false).forEach { (id, on) ->
            assertTrue(saved.peek(), saved.peek().contains("""{"id":"$id","type":"devicePropertyUpdate","params":[{"name":"state","value":$on}]}"""))
        }
        val card = HomeJobs.card(activity)
        Thread.sleep(1_000); AppJob.idle() // an uncaught error would end the app here (its crash handler ends this JVM)
        assertTrue(HomeJobs.texts(card).contains(activity.getString(R.string.something_went_wrong_title)))
        assertTrue(card.isAttachedToWindow && setup.isAttachedToWindow && !activity.isFinishing && !activity.isDestroyed)

        HomeJobs.tap(card, activity.getString(R.string.close))
        activity.onBackPressedDispatcher.onBackPressed(); AppJob.idle()
        // now and then a card the start put up (for a sync it cancelled) was left under the setup: closed by its button
        while (HomeJobs.fragments(activity).any { it is DialogFragment && it.view != null })
            HomeJobs.tap(HomeJobs.card(activity), activity.getString(R.string.close))
        HomeJobs.tap(openSetup(), activity.getString(R.string.scripts_in_out_home_setup_save)) // the server takes this one
        val done = HomeJobs.await<ScriptSetupCompleteFragment>(activity).requireView() as EmptyScreen
        HomeJobs.waitFor("OK") { done.primaryButton.isShown && done.primaryButton.width > 0 }
        assertEquals(2, saved.size)
        HomeJobs.touch(done, done.primaryButton)
        HomeJobs.waitFor("home tab") { away()?.isShown == true && HomeJobs.fragments(activity).none { it is ScriptSetupFragment || it is ScriptSetupCompleteFragment } }
    }
}
