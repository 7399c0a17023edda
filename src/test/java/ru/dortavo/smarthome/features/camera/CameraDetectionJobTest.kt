package ru.dortavo.smarthome.features.camera

import android.view.View
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainFragmentLegacy
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion.CameraSettingsMotionFragment
import ru.dortavo.smarthome.features.devices.DevicesHome
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.tapText
import java.util.concurrent.CopyOnWriteArrayList

/** Steps shared by the camera settings' job tests (jobs 39-44), on the home of [CameraHome]. */
object CameraSettingsSteps {
    /** The home's camera 9 synced and its settings opened (as CameraSettingsJobTest does); [routes] answer first. */
    fun openSettings(puts: MutableList<String>, type: CameraType = CameraType.MTS_LANDEDEX,
                     camera: String = CameraHome.porch, routes: (RecordedRequest) -> MockResponse? = { null }): AppActivity {
        CameraHome.server(puts, camera, routes)
        val activity = DevicesHome.openDevicesTab()
        runBlocking { CameraComponentHolder.get().camerasRepository.syncCameras() }
        AuthApiHolder.dependencies.get().router.navigateTo(CameraScreens.CameraSettings.Main(
            CameraScreens.CameraSettings.Main.Data(9, null, false, type, "Porch camera")))
        assertTrue(waitFor { AppJob.screen(activity) is CameraSettingsMainFragmentLegacy })
        return activity
    }

    /** Waits for the shown [text] to be enabled and taps it (a row). */
    fun tapRow(activity: AppActivity, text: String) {
        assertTrue(texts(activity).toString(), waitFor {
            DevicesHome.viewWithText(activity.window.decorView, text)?.let { v ->
                var p: View? = v; while (p != null && !p.hasOnClickListeners()) p = p.parent as? View; p?.isEnabled } == true
        })
        tapText(activity, text)
    }

    /** The shown, enabled switch of the cell titled [title]. */
    fun switchOf(activity: AppActivity, title: String): View {
        var switch: View? = null
        assertTrue(texts(activity).toString(), waitFor {
            var cell = DevicesHome.viewWithText(activity.window.decorView, title)
            while (cell != null && cell !is MTSCellSwitchWithProgress) cell = cell.parent as? View
            switch = (cell as? MTSCellSwitchWithProgress)?.switchView?.takeIf { it.isShown && it.isEnabled }
            switch != null
        })
        return switch!!
    }
}

// Job 39: from the camera's settings the user opens motion detection and turns detection on arming on; the camera's
// panel gets human detection off, then the PUT .../settings/motion-detection-on-arming.
@RunWith(AppStartTest.DeviceStartRunner::class)
@Config(qualifiers = "h1600dp")
class CameraDetectionJobTest {

    @Test
    fun motionDetection_onArming_sentToPanel() {
        val puts = CopyOnWriteArrayList<String>()
        val activity = CameraSettingsSteps.openSettings(puts)
        val motion = activity.getString(R.string.camera_settings_motion_detector)
        CameraSettingsSteps.tapRow(activity, motion)
        assertTrue(waitFor { AppJob.screen(activity) is CameraSettingsMotionFragment })
        CameraSettingsSteps.switchOf(activity, motion).performClick()
        // turning motion detection on turns human detection off first
        assertTrue(waitFor { puts.size == 2 })
        assertEquals(listOf("human-detection-on-arming {\"value\":false}", "motion-detection-on-arming {\"value\":true}"),
            puts.map { it.removePrefix("/v11/transmitters/77/ip-cameras/9/settings/") })
    }
}
