package ru.dortavo.smarthome.features.camera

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
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.tapText
import java.util.concurrent.CopyOnWriteArrayList

// Job 41: a Landedex battery camera's settings show its charge and power mode; choosing high performance sends
// PUT .../settings/enable-power-mode.
@RunWith(AppStartTest.DeviceStartRunner::class)
@Config(qualifiers = "h1600dp")
class CameraPowerJobTest {

    @Test
    fun powerMode_highPerformance_sentToPanel() {
        val puts = CopyOnWriteArrayList<String>()
        val activity = CameraSettingsSteps.openSettings(puts, CameraType.BATTERY_LANDEDEX) { r ->
            val path = r.path!!
            val settings = """{"flipPicture":false,"timeZone":"Europe/Moscow","powerMode":"powerSaving"}"""
            when {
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
        tapText(activity, high)
        assertTrue(waitFor { puts.isNotEmpty() })
        assertEquals("/v11/transmitters/77/ip-cameras/9/settings/enable-power-mode {\"powerMode\":\"highPerformance\"}", puts.single())
    }
}
