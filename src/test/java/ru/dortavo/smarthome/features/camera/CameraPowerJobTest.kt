package ru.dortavo.smarthome.features.camera

import android.view.View
import androidx.fragment.app.DialogFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode.CameraSettingsPowerModeFragment
import ru.dortavo.smarthome.features.devices.DevicesHome
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.tapText
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.telvolin.design.RadioButton
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

// Job 41: a Landedex battery camera's settings show its charge and power mode; choosing high performance sends
// PUT .../settings/enable-power-mode. The server refuses the first two choices: each time the error card shows and power
// saving, the mode that was checked, is checked again; the user closes the card and chooses again.
@RunWith(AppStartTest.DeviceStartRunner::class)
@Config(qualifiers = "h1600dp")
class CameraPowerJobTest {

    @Test
    fun powerMode_highPerformanceRefusedThenSentToPanel() {
        val puts = CopyOnWriteArrayList<String>()
        val modeCalls = AtomicInteger()
        val activity = CameraSettingsSteps.openSettings(puts, CameraType.BATTERY_LANDEDEX) { r ->
            val path = r.path!!
            val settings = """{"flipPicture":false,"timeZone":"Europe/Moscow","powerMode":"powerSaving"}"""
            when {
                path.endsWith("/enable-power-mode") && modeCalls.getAndIncrement() < 2 -> MockResponse().setResponseCode(500)
                path.contains("/77/ip-cameras/query") -> CameraHome.landedex("""[{"armingState":"disarmed","id":9,"online":true,
                    "publicId":"C9","name":"Porch camera","model":"CS-CB3-R100-2D2WFL-MTS","isUpdating":false,"battery":80,"isCharging":false,"settings":$settings}]""")
                path.endsWith("/ip-cameras/9/settings") -> CameraHome.landedex(settings)
                else -> null
            }
        }
        val saving = activity.getString(R.string.camera_settings_power_mode_saving)
        val high = activity.getString(R.string.camera_settings_power_mode_high_performance)
        assertTrue(texts(activity).toString(), waitFor {
            texts(activity).containsAll(listOf(activity.getString(R.string.camera_settings_battery_level, 80), saving))
        })
        CameraSettingsSteps.tapRow(activity, activity.getString(R.string.camera_settings_power_mode))
        assertTrue(waitFor { AppJob.screen(activity) is CameraSettingsPowerModeFragment && high in texts(activity) })
        fun checked(label: String) = generateSequence(DevicesHome.viewWithText(activity.window.decorView, label)) { it.parent as? View }
            .filterIsInstance<RadioButton>().first().isChecked
        fun cardShown() = HomeJobs.fragments(activity).any { it is DialogFragment && it.view != null }
        repeat(2) {
            tapText(activity, high)
            assertTrue(waitFor { checked(saving) && !checked(high) }) // refused: the mode that was checked is checked again
            HomeJobs.waitFor({ "error card in ${texts(activity)}" }) { cardShown() }
            repeat(2) { if (cardShown()) HomeJobs.tap(HomeJobs.card(activity), activity.getString(R.string.close)) } // the app's and the screen's
        }
        tapText(activity, high)
        assertTrue(waitFor { puts.isNotEmpty() })
        assertEquals("/v11/transmitters/77/ip-cameras/9/settings/enable-power-mode {\"powerMode\":\"highPerformance\"}", puts.single())
        assertEquals(3, modeCalls.get()) // the two refused choices and the saved one reached the server
    }
}
