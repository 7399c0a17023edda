/*
 * Serves a device_list config with two entries, opens the devices tab and the add-device screen,
 * and waits until both entry names show. It then taps the router entry and waits for the router
 * instruction screen.
 */
package ru.dortavo.smarthome.features.devices

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction.RouterInstructionFragment

// The catalogue of device types to add comes from the server's device_list config; picking the router
// starts its connection flow.
@RunWith(AppStartTest.DeviceStartRunner::class)
class ChooseDeviceTypeJobTest {

    @Test
    fun catalogue_fromConfig_routerStartsItsFlow() {
        // The config is matched only by the name=device_list text in the path; every other request
        // gets null from this handler, and only the entries' names are checked.
        DevicesHome.server { r ->
            if (r.path!!.contains("name=device_list")) AppJob.json("""{"id":"1","name":"device_list","data":[
                {"order":1,"is_top":false,"device_type":10035,"icon":"p.png","name":"Smart plug"},
                {"order":2,"is_top":false,"device_type":100003,"icon":"r.png","name":"Wi-Fi router"}]}""") else null
        }
        val activity = DevicesHome.openDevicesTab()
        DevicesHome.openAddDevice(activity)
        assertTrue(texts(activity).toString(), waitFor { texts(activity).containsAll(listOf("Smart plug", "Wi-Fi router")) })

        tapText(activity, "Wi-Fi router")
        assertTrue(waitFor { AppJob.screen(activity) is RouterInstructionFragment })
    }
}
