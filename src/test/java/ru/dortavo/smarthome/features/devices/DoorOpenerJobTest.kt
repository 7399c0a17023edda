package ru.dortavo.smarthome.features.devices

import android.view.View
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.DoorOpenerScreens
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.settings.DoorOpenerSettingsFragment
import ru.dortavo.smarthome.features.devices.ui.screens.selectmode.SelectModeFragment
import ru.dortavo.smarthome.features.home.HomeJobs

// The door opener's screen (the DOOR_OPENER toggle is off in this build, so the device list hides door openers and its control screen
// is opened through the app's own router, as a tap on its row does): the call sound, picked "off" in its selector,
// mutes the door opener at the door-opener service (PUT v1/doorOpener/{external id}/volume), keeping its volume; the
// selector closed, the screen's settings item opens its settings.
@RunWith(AppStartTest.DeviceStartRunner::class)
class DoorOpenerJobTest {
    @Test
    fun callSoundOffMutesTheOpener() {
        val opener = DevicesHome.device("DO1", 1515070, "Intercom", "R2", "Hall",
            """{"name":"spkrMute","value":false},{"name":"spkrVol","value":5}""").replace("{\"device_id\"", "{\"device_external_id\":\"X1\",\"device_id\"")
        val puts = CopyOnWriteArrayList<RecordedRequest>()
        DevicesHome.server(listOf(DevicesHome.socket, opener)) { r -> if (r.method == "PUT") AppJob.json("").also { if (!r.path!!.endsWith("/token/push")) puts += r } else null }
        val activity = DevicesHome.openDevicesTab()
        AuthApiHolder.dependencies.get().router.navigateTo(DoorOpenerScreens.DoorOpenerControl("DO1", "X1")); AppJob.idle()
        fun sound() = activity.findViewById<View>(R.id.ll_door_opener_control_call_sound)
        assertTrue(waitFor { sound()?.isShown == true })
        sound()!!.performClick(); AppJob.idle()
        val selector = HomeJobs.await<SelectModeFragment>(activity).requireView()
        HomeJobs.tap(selector, activity.getString(R.string.door_opener_call_sound_off))

        assertTrue(waitFor { puts.isNotEmpty() })
        assertEquals("/v1/doorOpener/X1/volume" to """{"volume":5,"isMuted":true}""", puts.single().path to puts.single().body.readUtf8())

        selector.findViewById<View>(R.id.btn_select_mode_close)!!.performClick(); AppJob.idle()
        assertTrue(waitFor { activity.findViewById<View>(R.id.menu_device_settings_item)?.isShown == true })
        activity.findViewById<View>(R.id.menu_device_settings_item)!!.performClick(); AppJob.idle()
        HomeJobs.await<DoorOpenerSettingsFragment>(activity)
    }
}
