/*
 * Opens D1's screen, then its settings through the menu item, then taps the remove text. The
 * confirmation card is found by MTSModalCard.TAG. The test checks that no DELETE happens before
 * the card's primary button is clicked, that exactly one happens after, and that the app then
 * leaves the settings screen.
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
import ru.dortavo.smarthome.features.devices.ui.screens.devicesettings.DeviceSettingsFragment
import ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.CurrentLocationDevicesFragment
import ru.telvolin.design.BaseMTSModalCard
import ru.telvolin.design.MTSModalCard

// The device screen's settings item opens its settings, which offer its removal; confirmed in the card, the
// device is deleted at the server (DELETE devices/{type}/{id}) and the user is back on the devices list.
@RunWith(AppStartTest.DeviceStartRunner::class)
class DeviceSettingsJobTest {

    @Test
    fun settings_removeDevice_afterConfirmation() {
        val deletes = java.util.concurrent.CopyOnWriteArrayList<String>()
        // Only DELETE requests are recorded, by path. Every other request falls back to
        // DevicesHome's routes.
        DevicesHome.server { r -> if (r.method == "DELETE") AppJob.json("").also { deletes += r.path!! } else null }
        val activity = DevicesHome.openDevicesTab()
        DevicesHome.openDevice("D1")
        assertTrue(waitFor { AppJob.screen(activity) is DeviceFragment })
        // idle() runs the posted navigation before the wait starts polling for the settings
        // screen.
        activity.findViewById<View>(R.id.menu_device_settings_item)!!.performClick(); AppJob.idle()
        assertTrue(waitFor { AppJob.screen(activity) is DeviceSettingsFragment })
        val remove = activity.getString(R.string.remove_device)
        // Waiting for the device name, its room and the remove text together makes sure the
        // settings have loaded D1's data, not just the static items.
        assertTrue(waitFor { texts(activity).containsAll(listOf("Kettle plug", "Kitchen", remove)) })
        tapText(activity, remove)

        // The cast fails at once if no card is showing under that tag.
        val card = activity.supportFragmentManager.findFragmentByTag(MTSModalCard.TAG) as BaseMTSModalCard
        // Checked right after the tap, with no wait: opening the card alone must not delete
        // anything.
        assertTrue(deletes.isEmpty())
        card.primaryButton!!.performClick()
        assertTrue(waitFor { deletes.isNotEmpty() })
        // Compared as a whole list, so a repeated DELETE would also fail.
        assertEquals(listOf("/api/v1/devices/10035/D1"), deletes)
        assertTrue(waitFor { AppJob.screen(activity) !is DeviceSettingsFragment })
    }
}
