/*
 * One mock server plays both the cloud and the device, because daichi.controllerUrl is set to the
 * same URL as smarthome.serverUrl. Requests are routed by path: the catalogue and add_flow steps,
 * the device's /aps and /wifisave, inventory creation, and a websocket whose open sockets are kept
 * so the test can push an event. Steps advance through clicks and tapText. Every wait moves the
 * main looper's clock, so delayed work runs. The recorded POSTs are then checked by position: the
 * Wi-Fi hand-over first, the device creation second.
 */
package ru.dortavo.smarthome.features.devices

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.time.Duration
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid.DaichiEnterWifiIdFragment

// A Daichi humidifier through its access point: the add_flow instruction, the "no such device" step whose
// manual entry takes the device's Wi-Fi id, the networks the device sees (GET /aps on the device), an open home
// network picked, the device given it (POST /wifisave) and created in the home (POST inventory devices), then the
// "connected" step once the websocket tells it was added. The phone joining the device's access point is hardware:
// the app's network request is answered as the system answers it (its callback's onAvailable); the device's address
// is the setting daichi.controllerUrl, pointed at the test server.
@RunWith(AppStartTest.DeviceStartRunner::class)
class DaichiConnectJobTest {

    /**
     * Polls for up to waitFor's 30 s. Each round runs also, moves the main looper on by 100 ms so
     * delayed posts fire, and then looks for text among the shown texts. On failure, the message
     * lists what was shown.
     */
    private fun waitShown(activity: AppActivity, text: String, also: () -> Unit = {}) = assertTrue(texts(activity).toString(),
        DevicesHome.waitFor { also(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); text in texts(activity) })

    /**
     * Depth-first flattening of the fragment tree, used to find the Wi-Fi id sheet wherever it is
     * nested.
     */
    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun humidifier_givenHomeWifi_addedToHome() {
        val app = RuntimeEnvironment.getApplication()
        // Points the device's address at the test server. The !! throws at once if
        // smarthome.serverUrl was not set by the runner.
        System.setProperty("daichi.controllerUrl", System.getProperty("smarthome.serverUrl")!!)
        // Both lists are written from the mock server's threads and read on the test thread, hence
        // copy-on-write lists.
        val sockets = java.util.concurrent.CopyOnWriteArrayList<WebSocket>()
        val posts = java.util.concurrent.CopyOnWriteArrayList<RecordedRequest>()
        // Builds one step's JSON whose text is its title plus " text". For example, step("Unpack")
        // gives title Unpack and text "Unpack text", which is the string waitShown looks for to
        // know that the step is on screen.
        val step = { t: String -> """{"title":"$t","text":"$t text"}""" }
        DevicesHome.server { r ->
            val path = r.path!!
            when {
                // Only the socket is kept on open. Messages are sent to it later from the test,
                // while it waits for the connected step.
                path == "/websocket" -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) { sockets += webSocket }
                })
                path.contains("name=device_list") -> AppJob.json("""{"id":"1","name":"device_list","data":[
                    {"order":1,"is_top":false,"device_type":1615060,"icon":"h.png","name":"Daichi humidifier"}]}""")
                path.contains("name=add_flow") -> AppJob.json("""{"id":"2","name":"add_flow","data":[{"device_type":1615060,
                    "step0":${step("Unpack")},"step1":${step("Allow")},"step3":${step("No device")},"wifi_search":${step("Searching")},
                    "wifi_connecting":${step("Pick network")},"connecting":${step("Connecting")},"connect":${step("Humidifier found")},
                    "fail_android":${step("Failed")},"congrats":${step("All done")}}]}""")
                // The device reports one open network, with rssi -40, which the test later taps by
                // its title.
                path == "/aps" -> AppJob.json("""{"points":[{"title":"HomeNet","rssi":-40,"secure":false}]}""")
                // Both kinds of recorded request go into one list in arrival order. The final
                // checks rely on that order: posts[0] must be the /wifisave call and posts[1] the
                // creation.
                path.startsWith("/wifisave") -> AppJob.json("""{"done":true}""").also { posts += r }
                path == "/inventory/api/v1/devices" -> AppJob.json("""{"id":"DH1","typeId":"1615060","name":"Humidifier",
                    "locationId":"L1","roomId":null,"properties":{}}""").also { posts += r }
                else -> null
            }
        }
        // Location permissions are granted and the GPS provider is enabled before the flow starts,
        // so the flow's location checks find them already in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A lambda rather than a single call, because the network request may be registered only
        // after a later step. toList() copies the registered callbacks first, so a callback that
        // unregisters during onAvailable does not disturb the loop.
        val joined = { shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.toList()
            .forEach { it.onAvailable(ShadowNetwork.newInstance(7)) } }
        val activity = DevicesHome.openDevicesTab()
        DevicesHome.openAddDevice(activity)
        waitShown(activity, "Daichi humidifier")
        tapText(activity, "Daichi humidifier")
        waitShown(activity, "Unpack text")
        val screen = AppJob.screen(activity)!!.requireView()
        // The step's checkbox is ticked before its main button is pressed. The search that follows
        // finds nothing here, which leads to the No device step.
        screen.findViewById<View>(R.id.cb_device_connect).performClick()
        screen.findViewById<View>(R.id.btn_device_connect_main).performClick()
        waitShown(activity, "No device text")
        screen.findViewById<View>(R.id.btn_device_connect_additional).performClick()

        // The sheet may be a nested fragment, so the whole tree is searched. Its view must exist
        // before its fields are looked up.
        assertTrue(DevicesHome.waitFor { all(activity.supportFragmentManager).any { it is DaichiEnterWifiIdFragment && it.view != null } })
        val entry = all(activity.supportFragmentManager).first { it is DaichiEnterWifiIdFragment }.requireView()
        // The id typed here is expected to reach the creation request; the last assertion looks
        // only for its MTS- prefix.
        entry.findViewById<ru.telvolin.design.Input>(R.id.input_daichi_enter_wifi_id).editText.setText("MTS-A1B2C3D4E5F6")
        entry.findViewById<View>(R.id.btn_daichi_enter_wifi_id_next).performClick()
        // joined runs on every poll, so the network request is answered whenever it gets
        // registered, before or after the /aps call.
        waitShown(activity, "HomeNet", joined)
        tapText(activity, "HomeNet")
        // Each poll answers the network again and sends the added event for DH1, whose type
        // 1615060 matches the created device, on every open socket. Repeated sends are harmless to
        // the wait, which stops as soon as the connected step shows.
        waitShown(activity, "Humidifier found text") { joined(); sockets.forEach {
            it.send("""{"event_type":"added","object_type":"device","object_id":"DH1","properties":[{"name":"type_id","value":1615060}]}""") } }

        // The message prints every recorded path in order if the first one is not the /wifisave
        // call.
        assertTrue(posts.map { it.path }.toString(), posts[0].path!!.startsWith("/wifisave?s="))
        val created = posts[1].body.readUtf8()
        // The creation body must carry the home L1, the type number from the catalogue and the
        // typed id's prefix. The message prints the whole body on failure.
        assertTrue(created, "\"locationId\":\"L1\"" in created && "\"deviceTypeId\":1615060" in created && "MTS-" in created)
    }
}
