/*
 * Seeds three routes (camera query, analytics record, groups), starts the app on home L1, fills
 * the cameras repository synchronously, then pushes the faces settings screen through the router
 * rather than by a tap. It waits for FacesSettingsFragment with the known group shown, checks that
 * the unknown one is absent, taps the switch's click area and reads the one PUT collected in puts.
 * The repository sync runs before navigation, so camera 9 with publicId C9 is stored when the
 * screen opens.
 */
package ru.dortavo.smarthome.features.camera

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.face.screens.FacesScreens
import ru.dortavo.smarthome.features.camera.face.screens.settings.FacesSettingsFragment
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

// The camera's face recognition (its settings row needs a toggle the release config keeps off, so the
// screen is opened through the app's router): known groups are listed, the unknown one is not, and turning
// recognition on sends PUT v11/video-analytics/cameras/{publicId}/analytics.
@RunWith(AppStartTest.DeviceStartRunner::class)
class CameraFacesJobTest {

    @Test
    fun faces_groupsListed_recognitionOnSent() {
        val puts = CopyOnWriteArrayList<String>()
        CameraHome.server(puts) { r ->
            val path = r.path!!
            when {
                path.contains("/77/ip-cameras/query") -> CameraHome.landedex("""[{"armingState":"disarmed","id":9,"online":true,"publicId":"C9",
                    "name":"Porch camera","isUpdating":false,"settings":{"enableMotionDetectionOnArming":true,"timeZone":"Europe/Moscow"}}]""")
                // analyticsEnabled false starts the switch off, so the tap asks for true. endsWith
                // "/C9" does not match the groups path, which ends "/C9/groups", so these two
                // routes never overlap.
                path.endsWith("/video-analytics/cameras/C9") ->
                    CameraHome.landedex("""{"id":"C9","analyticsEnabled":false,"serial":"S9","agreementId":"A5","panelId":"77",
                    "pushNotificationsEnabled":false,"notifyOnlyOnUnknownPersonDetected":false}""")
                // g0 has isUnknown true and is the group the test expects to be hidden.
                path.endsWith("/video-analytics/cameras/C9/groups") -> CameraHome.landedex("""[
                    {"id":"g1","name":"Family","isUnknown":false,"faces":[]},{"id":"g0","name":"Strangers","isUnknown":true,"faces":[]}]""")
                else -> null
            }
        }
        val activity = HomeJobs.start(name = "Home", currentHome = "L1").first as AppActivity
        runBlocking { CameraComponentHolder.get().camerasRepository.syncCameras() }
        // "C9" and 9 match the publicId and id from the query route.
        AuthApiHolder.dependencies.get().router.navigateTo(FacesScreens.Settings("C9", 9, CameraType.MTS_LANDEDEX))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the screen slides in
        // Both conditions are checked together because the fragment may show before the groups
        // arrive.
        assertTrue(texts(activity).toString(), waitFor { AppJob.screen(activity) is FacesSettingsFragment && "Family" in texts(activity) })
        assertFalse("Strangers" in texts(activity))
        val cell = AppJob.screen(activity)!!.requireView().findViewById<MTSCellSwitchWithProgress>(R.id.sw_faces)
        assertTrue(waitFor { cell.switchView.isShown && cell.switchView.isEnabled })
        cell.findViewById<android.view.View>(R.id.v_click_area).performClick() // the tap lands on the click area over the switch
        assertTrue(waitFor { puts.isNotEmpty() })
        // single() also fails if more than one PUT was sent.
        assertEquals("/v11/video-analytics/cameras/C9/analytics {\"enabled\":true}", puts.single())
    }
}
