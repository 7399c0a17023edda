package ru.dortavo.smarthome.features.devices

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.core.ui.kit.colorcircularseekbar.ColorCircularSeekBar
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlFragment

// The humidifier in the Devices tab opens on its climate screen, which shows the room's temperature and
// humidity it reports; a tap on the dial's centre button turns it on at the server, and the mode switcher's arrow
// sets auto mode (the switcher, set by the screen, sends nothing by itself). (Its timer card is behind the
// HUMIDIFIER_TIMER toggle, off in the release config the app starts with.)
@RunWith(AppStartTest.DeviceStartRunner::class)
class HumidifierControlJobTest {

    @Test
    fun humidifierScreen_showsRoom_buttonTurnsItOn() {
        val puts = java.util.concurrent.CopyOnWriteArrayList<okhttp3.mockwebserver.RecordedRequest>()
        val humidifier = DevicesHome.device("D3", 15060, "Bedroom humidifier", "R1", "Kitchen",
            """{"name":"state","value":false},{"name":"temperature","value":22},{"name":"humidity","value":41},
               {"name":"humidityMode","value":50}""")
        DevicesHome.server(listOf(humidifier)) { r -> if (r.method == "PUT") AppJob.json("").also { if (!r.path!!.endsWith("/token/push")) puts += r } else null }
        val activity = DevicesHome.openDevicesTab()
        assertTrue(waitFor { "Bedroom humidifier" in texts(activity) })
        DevicesHome.openDevice("D3")
        assertTrue(waitFor { activity.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is HumidifierControlFragment } } })
        assertTrue(texts(activity).toString(), waitFor { texts(activity).containsAll(listOf("Degrees 22", "Percents 41")) })

        val dial = generateSequence(listOf<View>(activity.window.decorView)) { vs -> vs.flatMap { v ->
            (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<ColorCircularSeekBar>().first { it.isShown }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            dial.dispatchTouchEvent(MotionEvent.obtain(t, t, action, dial.width / 2f, dial.height / 2f, 0))
        AppJob.idle()

        assertTrue(waitFor { puts.isNotEmpty() })
        assertEquals("/api/v1/devices/15060/D3/properties", puts.single().path)
        assertEquals("""[{"name":"state","value":true}]""", puts.single().body.readUtf8())

        // The mode switcher's arrow: the user's choice of auto mode (and only it) is sent, once the switcher settles.
        puts.clear()
        activity.findViewById<View>(R.id.iv_switcher_arrow_right)!!.performClick()
        repeat(6) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(100) }
        assertTrue(waitFor { puts.isNotEmpty() })
        assertEquals(listOf("""[{"name":"autoMode","value":true}]"""), puts.map { it.body.readUtf8() }.distinct())
    }
}
