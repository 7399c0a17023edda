package ru.dortavo.smarthome.features.devices

import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor

// Job 20: the Devices tab lists the home's devices from the server: a tab for all, then one a room; a room's tab
// shows only that room's devices.
@RunWith(AppStartTest.DeviceStartRunner::class)
class DevicesListJobTest {

    @Test
    fun devicesTab_listsDevicesByRoom() {
        DevicesHome.server()
        val activity = DevicesHome.openDevicesTab()
        assertTrue(texts(activity).toString(), waitFor { texts(activity).containsAll(listOf("Kettle plug", "Ceiling lamp")) })
        assertTrue(texts(activity).contains("Home"))
        val tabs = activity.findViewById<TabLayout>(R.id.tl_rooms)!!
        assertEquals(listOf("Kitchen", "Hall"), (1 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        tabs.getTabAt(2)!!.select()
        assertTrue(waitFor { "Ceiling lamp" in texts(activity) && "Kettle plug" !in texts(activity) })
    }
}
