package ru.dortavo.smarthome.features.camera

import android.view.View
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.CameraScreens
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainFragmentLegacy
import ru.dortavo.smarthome.features.devices.DevicesHome
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress

/** The home's Landedex camera 9 ("Porch camera", device C9) on panel 77 of agreement 5; [puts] gets each Landedex PUT's path and body. */
object CameraHome {
    fun landedex(data: String) = AppJob.json("""{"msg":"ok","success":true,"code":0,"data":$data}""")

    val porch = DevicesHome.device("C9", 1515050, "Porch camera", "R2", "Hall")

    fun server(puts: MutableList<String>, camera: String = porch, routes: (RecordedRequest) -> MockResponse? = { null }) =
        DevicesHome.server(listOf(DevicesHome.socket, camera)) { r ->
            val path = r.path!!
            routes(r) ?: when {
                r.method == "PUT" && path.startsWith("/v11/") -> landedex("{}").also { puts += path + " " + r.body.readUtf8() }
                path.endsWith("/v11/agreements") -> landedex("""{"agreements":[{"id":5,"panelId":77,"publicId":"A5"}]}""")
                path.contains("/77/ip-cameras/query") -> landedex("""[{"armingState":"disarmed","id":9,"online":true,"publicId":"C9",
                    "name":"Porch camera","isUpdating":false,"settings":{"flipPicture":false,"timeZone":"Europe/Moscow"}}]""")
                path.endsWith("/ip-cameras/9/details") -> landedex("""{"name":"Porch camera","firmwareVersion":"1.0"}""")
                path.endsWith("/ip-cameras/9/settings") -> landedex("""{"flipPicture":false,"timeZone":"Europe/Moscow"}""")
                path.endsWith("/cameras/9/firmwares/") -> landedex("""{"firmwareVersion":"1.0","is_updating":false}""")
                else -> null
            }
        }
}

// Job 38: a Landedex camera's settings show its rows; turning the picture over sends the flip to the camera's panel
// (PUT v11/transmitters/{panel}/ip-cameras/{id}/settings/flip-picture).
@RunWith(AppStartTest.DeviceStartRunner::class)
@Config(qualifiers = "h1600dp") // all the settings rows are laid out at once
class CameraSettingsJobTest {

    @Test
    fun settings_flipPicture_sentToPanel() {
        val puts = CopyOnWriteArrayList<String>()
        CameraHome.server(puts)
        val activity = DevicesHome.openDevicesTab()
        // the home's cameras are synced (as the Home cameras widget does) before their settings are opened
        runBlocking { CameraComponentHolder.get().camerasRepository.syncCameras() }
        AuthApiHolder.dependencies.get().router.navigateTo(CameraScreens.CameraSettings.Main(
            CameraScreens.CameraSettings.Main.Data(9, null, false, CameraType.MTS_LANDEDEX, "Porch camera")))
        assertTrue(waitFor { AppJob.screen(activity) is CameraSettingsMainFragmentLegacy })
        val rotation = activity.getString(R.string.camera_settings_rotation)
        var switch: View? = null
        assertTrue(texts(activity).toString(), waitFor {
            var cell = DevicesHome.viewWithText(activity.window.decorView, rotation)
            while (cell != null && cell !is MTSCellSwitchWithProgress) cell = cell.parent as? View
            switch = (cell as? MTSCellSwitchWithProgress)?.switchView?.takeIf { it.isShown && it.isEnabled }
            switch != null
        })
        assertTrue(puts.isEmpty())
        switch!!.performClick()
        assertTrue(waitFor { puts.isNotEmpty() })
        assertEquals("/v11/transmitters/77/ip-cameras/9/settings/flip-picture {\"value\":true}", puts.single())
    }
}

