package ru.dortavo.smarthome.features.camera

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainFragmentLegacy
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.tariff.CameraCombinedTariffFragment
import ru.dortavo.smarthome.features.devices.DevicesHome
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import java.util.concurrent.CopyOnWriteArrayList

// The camera's device carries the free cloud tariff ("no_storage"): its settings show the cloud storage row
// with the free plan, which opens the combined tariff screen; its button leads back to the settings.
@RunWith(AppStartTest.DeviceStartRunner::class)
@Config(qualifiers = "h1600dp")
class CameraTariffJobTest {

    @Test
    fun freeTariff_shownAndOpened() {
        val camera = CameraHome.camera(props = """{"name":"tariffCode","value":"no_storage"}""")
        val activity = CameraSettingsSteps.openSettings(CopyOnWriteArrayList(), camera = camera)
        val free = activity.getString(R.string.camera_settings_free_tariff_title)
        assertTrue(texts(activity).toString(), waitFor { free in texts(activity) })
        // The row's title shares it with the plan, each of its words whole: the user reads it and taps the row.
        val cloud = activity.getString(R.string.camera_settings_cloud_storage)
        val title = DevicesHome.viewWithText(activity.window.decorView, cloud) as TextView
        assertTrue(cloud.split(' ').all { title.paint.measureText(it) <= title.width })
        CameraSettingsSteps.tapRow(activity, cloud)
        assertTrue(waitFor { AppJob.screen(activity) is CameraCombinedTariffFragment && free in texts(activity) })
        AppJob.screen(activity)!!.requireView().findViewById<View>(R.id.btn_primary).performClick()
        assertTrue(waitFor { AppJob.screen(activity) is CameraSettingsMainFragmentLegacy })
    }
}
