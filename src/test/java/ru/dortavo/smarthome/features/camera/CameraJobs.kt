package ru.dortavo.smarthome.features.camera

import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.CameraSettingsMainFragmentLegacy
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live.MtsCameraLiveFragment
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.devices.DevicesHome

/** Steps shared by the cameras' job tests 33-37: a home whose Landedex cameras sit on panel 77 of agreement 5. */
object CameraJobs {
    fun landedex(data: String) = AppJob.json("""{"msg":"ok","success":true,"code":0,"data":$data}""")

    fun camera(id: Int, name: String) = """{"armingState":"Disarmed","id":$id,"online":true,"publicId":"C$id","name":"$name",
        "isUpdating":false,"settings":{"flipPicture":false,"timeZone":"Europe/Moscow","enableMotionDetectionOnArming":true}}"""

    /** The home's device of a Landedex camera: its external id is the camera's public id. */
    fun device(id: Int, name: String) = DevicesHome.device("D$id", 1515050, name, "R2", "Hall")
        .replace("{\"device_id\"", "{\"device_external_id\":\"C$id\",\"device_id\"")

    /**
     * The home L1 with [cameras] (id to name; [devices] in place of their plain devices); [sent] gets each other POST's or
     * PUT's path and body; [routes] answer first.
     */
    fun server(cameras: Map<Int, String>, sent: MutableList<String> = CopyOnWriteArrayList(),
               devices: List<String> = cameras.map { device(it.key, it.value) }, routes: (RecordedRequest) -> MockResponse? = { null }) =
        DevicesHome.server(devices) { r ->
            val path = r.path!!
            routes(r) ?: when {
                path.endsWith("/locations/L1/devices") -> AppJob.json(devices.toString())
                path.endsWith("/v11/agreements") -> landedex("""{"agreements":[{"id":5,"panelId":77,"publicId":"A5"}]}""")
                path.contains("/77/ip-cameras/query") -> landedex(cameras.map { camera(it.key, it.value) }.toString())
                path.contains("/firmwares/") -> landedex("""{"firmwareVersion":"1.0","is_updating":false}""")
                path.endsWith("/details") -> landedex("""{"name":"Camera","firmwareVersion":"1.0"}""")
                path.contains("/ip-cameras/") && path.endsWith("/settings") && r.method == "GET" -> landedex("""{"flipPicture":false,"timeZone":"Europe/Moscow"}""")
                (r.method == "POST" || r.method == "PUT") && path.startsWith("/v11/") ->
                    landedex("{}").also { sent += path + " " + r.body.readUtf8() }
                else -> null
            }
        }

    /** Started, the home's camera [name] tapped on Home: its live screen. */
    fun openLive(name: String): Pair<FragmentActivity, MtsCameraLiveFragment> {
        val (activity, home) = HomeJobs.start(name = "Home", currentHome = "L1")
        tapTile(home, name)
        return activity to HomeJobs.await<MtsCameraLiveFragment>(activity)
    }

    /** Taps the tile of the home's camera [name] on Home ([home]). */
    fun tapTile(home: View, name: String) {
        val widgets = home.findViewById<RecyclerView>(R.id.widgetContainer)!!
        var tile: View? = null
        HomeJobs.waitFor({ "camera tile in ${HomeJobs.texts(widgets)}" }) {
            tile = (0 until widgets.childCount).map(widgets::getChildAt).firstOrNull { name in HomeJobs.texts(it) }
            tile != null
        }
        tile!!.performClick(); AppJob.idle()
    }

    /** The live screen's toolbar settings icon: the camera's settings. */
    fun openSettings(activity: FragmentActivity, live: MtsCameraLiveFragment) {
        HomeJobs.waitFor("settings icon") { live.view?.findViewById<View>(R.id.mtsCameraLiveSettings)?.isShown == true }
        live.requireView().findViewById<View>(R.id.mtsCameraLiveSettings).performClick(); AppJob.idle()
        HomeJobs.await<CameraSettingsMainFragmentLegacy>(activity)
    }
}
