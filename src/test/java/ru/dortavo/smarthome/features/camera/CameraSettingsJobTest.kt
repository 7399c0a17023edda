package ru.dortavo.smarthome.features.camera

import android.widget.Checkable
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.devices.DevicesHome
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.home.HomeJobs
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.annotation.Config

/** The home's Landedex camera 9 ("Porch camera", device C9) on panel 77 of agreement 5; [puts] gets each Landedex PUT's path and body. */
object CameraHome {
    fun landedex(data: String) = AppJob.json("""{"msg":"ok","success":true,"code":0,"data":$data}""")

    /** The camera's device ([type], [props]): its external id is the camera's public id. */
    fun camera(type: Int = 1515050, props: String = """{"name":"state","value":false}""") =
        DevicesHome.device("C9", type, "Porch camera", "R2", "Hall", props).replace("{\"device_id\"", "{\"device_external_id\":\"C9\",\"device_id\"")

    val porch = camera()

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
                path.endsWith("/locations/L1/devices") -> AppJob.json("[${DevicesHome.socket},$camera]")
                path.endsWith("/ip-cameras/9/start-video-session") -> landedex("""{"id":3,"vendorDependentParams":{"allToken":"T0K"}}""")
                path.endsWith("/sessions/3/stop") -> landedex("{}")
                // the home's other lists, empty (unanswered, they may open the app's error card over the job's screens)
                path.startsWith("/api/v1/scripts?") || path.startsWith("/provider/api/v1/subscriptions") ||
                    path.endsWith("/mobile/banners") -> AppJob.json("[]")
                else -> null
            }
        }
}

// The camera's settings, opened from its live video (the toolbar's settings icon), show its rows; the panel
// refuses turning the picture over (PUT v11/transmitters/{panel}/ip-cameras/{id}/settings/flip-picture): the error
// card shows and the switch goes back.
@RunWith(AppStartTest.DeviceStartRunner::class)
@Config(qualifiers = "h1600dp") // all the settings rows are laid out at once
class CameraSettingsJobTest {

    @Test
    fun settings_flipPictureRefused_errorShownAndSwitchBack() {
        val puts = CopyOnWriteArrayList<String>()
        CameraJobs.server(mapOf(9 to "Porch camera")) { r ->
            if (r.path!!.endsWith("/settings/flip-picture")) MockResponse().setResponseCode(500).also { puts += r.path + " " + r.body.readUtf8() }
            else null
        }
        val (started, live) = CameraJobs.openLive("Porch camera")
        CameraJobs.openSettings(started, live)
        val activity = started as AppActivity
        val rotation = activity.getString(R.string.camera_settings_rotation)
        CameraSettingsSteps.switchOf(activity, rotation).performClick()
        assertTrue(waitFor { puts.size == 2 }) // with the stored agreement, then with the agreements fetched anew
        assertEquals(List(2) { "/v11/transmitters/77/ip-cameras/9/settings/flip-picture {\"value\":true}" }, puts)
        val error = activity.getString(R.string.something_went_wrong_title)
        HomeJobs.waitFor({ "error card in ${texts(activity)}" }) { error in HomeJobs.texts(HomeJobs.card(activity)) }
        assertTrue(waitFor { !(CameraSettingsSteps.switchOf(activity, rotation) as Checkable).isChecked })
    }
}
