package ru.dortavo.smarthome.features.devices

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.R
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.dortavo.smarthome.features.home.ui.screens.newentity.NewEntityFragment
import ru.telvolin.design.BaseMTSModalCard

/** A home "Home" (L1) with a socket in the kitchen and a lamp in the hall, for the devices' and cameras' job tests. */
object DevicesHome {

    fun device(id: String, type: Int, name: String, room: String, roomName: String, props: String = """{"name":"state","value":false}""") =
        """{"device_id":"$id","device_type":$type,"device_name":"$name","device_online":true,"is_favorite":false,
           "properties":[$props],"room_id":"$room","room_name":"$roomName","location_id":"L1"}"""

    val socket = device("D1", 10035, "Kettle plug", "R1", "Kitchen")
    val lamp = device("D2", 10036, "Ceiling lamp", "R2", "Hall", """{"name":"state","value":true}""")

    /** Answers the home's location with [devices] (as they are at each call); [routes] answer the job's own paths first. */
    fun server(devices: List<String> = listOf(socket, lamp), routes: (RecordedRequest) -> MockResponse? = { null }): MockWebServer {
        return AppJob.server { r ->
            val location = """{"location_id":"L1","location_name":"Home","role":"OWNER","scripts":[],
                "rooms":[{"room_id":"R1","room_name":"Kitchen"},{"room_id":"R2","room_name":"Hall"}],"devices":[${devices.joinToString()}]}"""
            val path = r.path!!
            routes(r) ?: when {
                path.endsWith("/locations") -> AppJob.json("""{"locations":[$location],"memberships":[]}""")
                path.endsWith("/locations/L1") -> AppJob.json(location)
                path.contains("firmwares/versions") || path.contains("/partners?") || path.startsWith("/api/v1/scripts?") ||
                    path.startsWith("/provider/api/v1/subscriptions") || path.endsWith("/mobile/banners") -> AppJob.json("[]")
                r.method == "GET" && path.startsWith("/api/v1/devices/") ->
                    devices.firstOrNull { "\"${path.substringAfterLast('/')}\"" in it }?.let { AppJob.json(it) }
                path.endsWith("/v11/agreements") -> AppJob.json("""{"agreements":[]}""")
                // the app's start asks for these; a 404 there puts an error card over the start
                path.contains("name=agrmt_config") -> AppJob.json("""{"id":"1","name":"agrmt_config","data":{"app_version":"1.0.0"}}""")
                path.contains("name=device_list") -> AppJob.json("""{"id":"1","name":"device_list","data":[]}""")
                path.endsWith("/zentarix/token") -> AppJob.json("""{"tokenType":"Bearer","accessToken":"T"}""")
                else -> null
            }
        }
    }

    /** Signed in, the app started and the Devices tab tapped. */
    fun openDevicesTab(): AppActivity {
        AppJob.signIn(currentHome = "L1")
        val activity = AppJob.launch()
        // A card the start put up (a failed sync's) is closed as the user closes it: by its button.
        fun tabs() = activity.findViewById<View>(R.id.devices) != null
        check(waitFor { activity.supportFragmentManager.fragments.filterIsInstance<BaseMTSModalCard>().firstOrNull()
            ?.takeIf { !tabs() }?.primaryButton?.performClick(); tabs() }) {
            "no tabs: ${activity.supportFragmentManager.fragments.map { it.javaClass.simpleName }} ${texts(activity)}"
        }
        activity.findViewById<View>(R.id.devices)!!.performClick()
        waitFor { texts(activity).isNotEmpty() }
        return activity
    }

    /** The Devices tab's "+" and, in the sheet it opens, the device item: the catalogue of device types. */
    fun openAddDevice(activity: AppActivity) {
        activity.findViewById<View>(R.id.iv_add)!!.performClick(); AppJob.idle()
        val sheet = HomeJobs.await<NewEntityFragment>(activity).requireView()
        HomeJobs.tap(sheet, activity.getString(R.string.new_entity_mts_device))
    }

    /**
     * Opens the device's own screen through the app's router, as a tap on its row does. (The rows ignore taps until the
     * tab's first sync has got through to the server, and in this harness that sync now and then never ends.)
     */
    fun openDevice(id: String) {
        val api = DevicesComponentHolder.get()
        val device = runBlocking { withTimeout(30_000) { api.devicesRepository.trackDevice(id).filterNotNull().first() } }
        AuthApiHolder.dependencies.get().router.navigateTo(api.device(device, device.name!!))
        AppJob.idle()
    }

    fun waitFor(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            AppJob.idle()
            if (condition()) return true
            Thread.sleep(50)
        }
        return false
    }

    /** The shown texts of the activity's window. */
    fun texts(activity: AppActivity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = if (!view.isShown) emptyList() else when (view) {
        is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown view whose text is [text]. */
    fun viewWithText(root: View, text: String): View? = if (!root.isShown) null else when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }
}

/** Taps the nearest clickable view that holds the shown [text] (a list row, a cell, a button). */
fun tapText(activity: AppActivity, text: String) {
    var view: View? = DevicesHome.viewWithText(activity.window.decorView, text) ?: error("no '$text' in ${DevicesHome.texts(activity)}")
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
    AppJob.idle()
}
