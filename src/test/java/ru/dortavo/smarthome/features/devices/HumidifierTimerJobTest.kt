package ru.dortavo.smarthome.features.devices

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.control.HumidifierControlFragment
import ru.dortavo.smarthome.features.devices.ui.screens.device.humidifier.remove_timer.RemoveTimerFragment
import ru.telvolin.design.BaseMTSModalCard
import ru.telvolin.design.MTSModalPageFragment

// The humidifier's timer: with a shutdown timer set (timeUntilOff 2), the timer cell's action offers to
// remove it; confirming sends timeUntilOff 0 to the server (refused once, then accepted, which closes the page). (The
// timer card is behind the HUMIDIFIER_TIMER toggle, off in the release config the app starts with, so the cell's action
// is called on the screen's view model as its click calls it.)
@RunWith(AppStartTest.DeviceStartRunner::class)
class HumidifierTimerJobTest {

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun timerRemoved_sendsZero() {
        val puts = java.util.concurrent.CopyOnWriteArrayList<okhttp3.mockwebserver.RecordedRequest>()
        val humidifier = DevicesHome.device("D3", 15060, "Bedroom humidifier", "R1", "Kitchen",
            """{"name":"state","value":true},{"name":"timeUntilOff","value":2},{"name":"humidityMode","value":50}""")
        var refused = true
        DevicesHome.server(listOf(humidifier)) { r ->
            if (r.method != "PUT") null else if (r.path!!.endsWith("/token/push")) AppJob.json("")
            else (if (refused) MockResponse().setResponseCode(500) else AppJob.json("")).also { puts += r }
        }
        val activity = DevicesHome.openDevicesTab()
        assertTrue(waitFor { "Bedroom humidifier" in texts(activity) })
        DevicesHome.openDevice("D3")
        assertTrue(waitFor { all(activity.supportFragmentManager).any { it is HumidifierControlFragment && it.view != null } })
        val control = all(activity.supportFragmentManager).first { it is HumidifierControlFragment } as HumidifierControlFragment
        assertTrue(waitFor { texts(activity).any { it.startsWith("Percents") } })

        control.viewModel.showRemoveTimer()
        assertTrue(waitFor { all(activity.supportFragmentManager).any { it is RemoveTimerFragment && it.view != null } })
        val remove = all(activity.supportFragmentManager).first { it is RemoveTimerFragment }.requireView()
        assertEquals("2 Hours", remove.findViewById<TextView>(R.id.tv_delete_timer_time).text.toString())
        remove.findViewById<View>(R.id.btn_delete_timer).performClick()
        assertTrue(waitFor { puts.isNotEmpty() })
        // The refusal's error cards (the app's and the screen's) are closed by their button: the page is there again,
        // and its Delete, now accepted, closes it.
        fun shown() = all(activity.supportFragmentManager)
        assertTrue(waitFor { shown().filterIsInstance<BaseMTSModalCard>().firstOrNull()?.primaryButton?.performClick()
            shown().none { it is BaseMTSModalCard } && shown().any { it is RemoveTimerFragment && it.view != null } })
        refused = false
        shown().first { it is RemoveTimerFragment }.requireView().findViewById<View>(R.id.btn_delete_timer).performClick()
        assertTrue(waitFor { shown().none { it is MTSModalPageFragment || it is RemoveTimerFragment } })
        // The screen then shows no timer and sends nothing more: its mode switcher, set by the screen, is no user's choice.
        repeat(4) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); Thread.sleep(100) }
        // Under load the client may send the same request again: the distinct requests are checked.
        assertEquals(setOf("""/api/v1/devices/15060/D3/properties [{"name":"timeUntilOff","value":0}]"""),
            puts.map { "${it.path} ${it.body.clone().readUtf8()}" }.toSet())
    }
}
