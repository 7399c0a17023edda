package ru.dortavo.smarthome.features.camera

import android.view.View
import android.view.ViewGroup
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.motion.CameraSettingsMotionFragment
import ru.dortavo.smarthome.features.devices.DevicesHome
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.tapText
import java.util.concurrent.CopyOnWriteArrayList

/** Steps shared by the camera settings' job tests, on the home of [CameraHome]. */
object CameraSettingsSteps {
    /**
     * The home's camera 9 ([type], device [camera]) tapped on Home and its settings opened from the live video's settings
     * icon (as CameraSettingsJobTest does); [routes] answer first.
     */
    fun openSettings(puts: MutableList<String>, type: CameraType = CameraType.MTS_LANDEDEX,
                     camera: String = CameraHome.camera(CameraType.getDeviceType(type)),
                     routes: (RecordedRequest) -> MockResponse? = { null }): AppActivity {
        CameraHome.server(puts, camera, routes)
        val (activity, live) = CameraJobs.openLive("Porch camera")
        CameraJobs.openSettings(activity, live)
        return activity as AppActivity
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
        fun cell(v: View): MTSCellSwitchWithProgress? = when { // the list's cell (the top bar may show the same title)
            !v.isShown -> null
            v is MTSCellSwitchWithProgress -> v.takeIf { it.title.toString() == title }
            else -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { cell(g.getChildAt(it)) } }
        }
        assertTrue(texts(activity).toString(), waitFor {
            switch = cell(activity.window.decorView)?.switchView?.takeIf { it.isShown && it.isEnabled }
            switch != null
        })
        return switch!!
    }
}

// From the camera's settings the user opens motion detection and turns detection on arming on; the camera's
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
