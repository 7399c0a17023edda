/*
 * Starts the app with two motion sensors, D5 and D6, that have neither home nor room, next to the
 * plug and a lamp whose room name is changed to Conservatory. The app then opens on its
 * no-location flow. For each sensor, the test goes through the flow, picks the home and the
 * Kitchen radio, and confirms. On every PATCH, the mock server updates the sensor's place in a map
 * and rewrites its entry in the shared device list. Afterwards the test checks the PATCH order,
 * leaves the flow, and checks the room tabs and one room's filtering.
 */
package ru.dortavo.smarthome.features.devices

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import com.google.android.material.tabs.TabLayout
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.locationapplied.LocationAppliedFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice.NoLocationDeviceFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationinfo.NoDeviceLocationFragment
import ru.dortavo.smarthome.features.devices.ui.screens.devicerooms.DeviceRoomsFragment

// Two sensors that the server holds in no home are placed, one after the other, in the home and a room
// (PATCH devices/{type}/{id} with the location, then with the room); then the "location applied" screen leads home,
// and the Devices tab lists the home's devices: a tab for all, then one a room (the lamp's with a long name, which its
// tab shows whole); a room's tab shows only its devices.
@RunWith(AppStartTest.DeviceStartRunner::class)
class DevicesListJobTest {

    /**
     * Location and room are written either as quoted strings or as JSON null. For example, both
     * null give "room_id":null and "location_id":null, which is how a device with no place is
     * served.
     */
    private fun sensor(id: String, name: String, location: String?, room: String?) =
        """{"device_id":"$id","device_type":10038,"device_name":"$name","device_online":true,"is_favorite":false,
           "properties":[],"room_id":${room?.let { "\"$it\"" }},"location_id":${location?.let { "\"$it\"" }}}"""

    /** A finger's tap (down and up) on the view's centre, as a radio button needs to count as pressed. */
    private fun touch(view: View) {
        // Down and up share one event time and the view's centre. The final 0 is the meta state,
        // meaning no modifier keys.
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.width / 2f, view.height / 2f, 0))
        // Lets the click that the up event posts run before the caller goes on.
        AppJob.idle()
    }

    @Test
    fun devicesWithoutHome_placed_thenListedByRoom() {
        val names = mapOf("D5" to "Hall motion", "D6" to "Porch motion")
        // Holds each sensor's (location, room). It is written on the mock server's threads, hence
        // the concurrent map.
        val places = java.util.concurrent.ConcurrentHashMap<String, Pair<String?, String?>>()
        // Reads the current place on every call, so JSON built after a PATCH reflects it. Before
        // any PATCH, places[id] is null, so both fields come out null.
        fun sensor(id: String) = places[id].let { sensor(id, names[id]!!, it?.first, it?.second) }
        // This list is handed to the server, which reads it on every request, so replacing an
        // element changes what later location and device fetches return. replace changes the
        // lamp's room_name, its only "Hall".
        val devices = CopyOnWriteArrayList(listOf(DevicesHome.socket, DevicesHome.lamp.replace("Hall", "Conservatory"), sensor("D5"), sensor("D6")))
        val patches = CopyOnWriteArrayList<String>()
        DevicesHome.server(devices) { r ->
            val path = r.path!!
            // Takes a field's quoted value from a body. For example, {"location_id":"L1"} gives
            // L1. An absent field, or one set to null, gives null.
            fun field(body: String, name: String) = Regex("\"$name\":\"(\\w+)\"").find(body)?.groupValues?.get(1)
            when {
                path.contains("name=all_devices") ->
                    AppJob.json("""{"id":"1","name":"all_devices","data":[{"device_type":10038,"icon_url":"m.png","name":"Motion"}]}""")
                // Every PATCH is taken as a sensor's placement: the id is the last path segment,
                // and the body is logged as "id body".
                r.method == "PATCH" -> {
                    val id = path.substringAfterLast('/')
                    val body = r.body.readUtf8().also { patches += "$id $it" }
                    val old = places[id]
                    // A body with only one field keeps the other from before. For example, a body
                    // holding only location_id L1 on a fresh sensor gives (L1, null), and a later
                    // body holding only room_id R1 makes it (L1, R1).
                    places[id] = (field(body, "location_id") ?: old?.first) to (field(body, "room_id") ?: old?.second)
                    // Replaces this sensor's entry so that the next location fetch shows its new
                    // place. The quoted id appears only in that device's device_id, so
                    // indexOfFirst finds the right entry.
                    devices[devices.indexOfFirst { "\"$id\"" in it }] = sensor(id)
                    AppJob.json(sensor(id))
                }
                else -> null
            }
        }
        // Signs in and launches directly instead of using openDevicesTab, because this start lands
        // on the no-location screen, not on the tabs.
        AppJob.signIn(currentHome = "L1")
        val activity = AppJob.launch()

        assertTrue(waitFor { AppJob.screen(activity) is NoDeviceLocationFragment })
        activity.findViewById<View>(R.id.btn_no_device_location_next)!!.performClick(); AppJob.idle()
        // One pass per sensor without a home, two in all, D5 and then D6, as the patch order below
        // shows.
        for (step in 1..2) {
            assertTrue(waitFor { AppJob.screen(activity) is NoLocationDeviceFragment && texts(activity).isNotEmpty() })
            val next = activity.findViewById<View>(R.id.btn_no_location_device_next)!!
            // The next button is waited on until it has a click listener, because performClick on
            // an unwired button does nothing.
            assertTrue(waitFor { next.isShown && next.hasOnClickListeners() })
            next.performClick(); AppJob.idle()
            assertTrue(texts(activity).toString(), waitFor { "Home" in texts(activity) })
            activity.findViewById<View>(R.id.btn_choose_device_location)!!.performClick(); AppJob.idle()
            assertTrue(waitFor { AppJob.screen(activity) is DeviceRoomsFragment && "Kitchen" in texts(activity) })
            // The cast fails if the Kitchen text is found on a view that is not the room's radio
            // button.
            touch(DevicesHome.viewWithText(activity.window.decorView, "Kitchen") as RadioButton)
            val confirm = activity.findViewById<View>(R.id.btn_confirm)!!
            // Confirm is enabled only once a room is chosen, so this wait proves the touch
            // registered.
            assertTrue(waitFor { confirm.isEnabled })
            confirm.performClick(); AppJob.idle()
            assertTrue(waitFor { AppJob.screen(activity) !is DeviceRoomsFragment })
        }
        assertTrue(waitFor { AppJob.screen(activity) is LocationAppliedFragment })
        // Each log entry is "id body", and the key taken is the first one whose value is a quoted
        // string. A body holding only location_id therefore yields location_id. The expected list
        // requires the location to be set before the room, for each sensor in turn.
        assertEquals(listOf("D5" to "location_id", "D5" to "room_id", "D6" to "location_id", "D6" to "room_id"),
            patches.map { it.substringBefore(' ') to Regex("\"(\\w+)\":\"").find(it)!!.groupValues[1] })
        activity.findViewById<View>(R.id.btn_location_applied_next)!!.performClick(); AppJob.idle()

        activity.findViewById<View>(R.id.devices)!!.performClick()
        // Porch motion, D6, showing on the list proves a sensor placed through the flow is now
        // listed in the home.
        assertTrue(texts(activity).toString(), waitFor { texts(activity).containsAll(listOf("Kettle plug", "Ceiling lamp", "Porch motion")) })
        val tabs = activity.findViewById<TabLayout>(R.id.tl_rooms)!!
        // Tab 0 is the all-devices tab, so room names are read from index 1 onward, in the order
        // the tabs show them.
        assertEquals(listOf("Kitchen", "Conservatory"), (1 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Index 2 is Conservatory, the lamp's room. Its list must show the lamp and drop the
        // kitchen's plug.
        tabs.getTabAt(2)!!.select()
        assertTrue(waitFor { "Ceiling lamp" in texts(activity) && "Kettle plug" !in texts(activity) })
    }
}
