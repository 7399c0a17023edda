/*
 * Opens the kettle plug D1, which has type 10035 and state false in DevicesHome, through the
 * router and clicks its state switch. The test then expects exactly one recorded PUT, setting
 * state to true. Push-token PUTs are answered but not recorded, so they do not count.
 */
package ru.dortavo.smarthome.features.devices

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.ui.screens.device.DeviceFragment

// The smart plug listed in the Devices tab opens on its own screen, whose switch turns it on at the server
// (PUT devices/{type}/{id}/properties with state true).
@RunWith(AppStartTest.DeviceStartRunner::class)
class DeviceControlJobTest {

    @Test
    fun plugScreen_switchTurnsItOn() {
        val puts = java.util.concurrent.CopyOnWriteArrayList<okhttp3.mockwebserver.RecordedRequest>()
        DevicesHome.server { r -> if (r.method == "PUT") AppJob.json("").also { if (!r.path!!.endsWith("/token/push")) puts += r } else null }
        val activity = DevicesHome.openDevicesTab()
        assertTrue(waitFor { "Kettle plug" in texts(activity) })
        DevicesHome.openDevice("D1")
        // The router's navigation runs asynchronously, so the switch is looked up only once
        // DeviceFragment is the current screen.
        assertTrue(waitFor { AppJob.screen(activity) is DeviceFragment })
        val switch = activity.findViewById<View>(R.id.state_switch_button)!!
        assertTrue(waitFor { switch.isShown })
        // The switch is a compound view. The click goes to its inner button_background view, not
        // to the container.
        switch.findViewById<View>(R.id.button_background)!!.performClick()

        assertTrue(waitFor { puts.isNotEmpty() })
        // single() also fails if the click sent more than one write.
        val put = puts.single()
        assertEquals("/api/v1/devices/10035/D1/properties", put.path)
        // The body holds only the changed property, as a JSON array.
        assertEquals("""[{"name":"state","value":true}]""", put.body.readUtf8())
    }
}
