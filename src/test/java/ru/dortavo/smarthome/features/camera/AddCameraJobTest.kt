/*
 * Walks a camera through the add flow against a fake server for the device catalogue, the add-flow
 * texts and the create-camera call. The test opens the category chooser through the router, picks
 * the camera and waits for the turn-on step's server text. It then turns on location and Wi-Fi so
 * that confirming the light enables next. The Wi-Fi step hears of the network through the
 * callbacks it registers, found by diffing them against those present before. After the password
 * come the QR info and QR steps, and the body sent to create-camera is checked for the SSID and
 * password.
 */
package ru.dortavo.smarthome.features.camera

import android.Manifest
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.qr.AddCameraShowQrFragment
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr.CameraQrInfoFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon.AddCameraTurnOnFragment
import ru.dortavo.smarthome.features.camera.ui.screens.addcamera.wificonnector.AddCameraWifiConnectorFragment
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import ru.dortavo.smarthome.features.devices.DevicesHome
import ru.dortavo.smarthome.features.devices.tapText
import ru.dortavo.smarthome.features.home.HomeJobs

// Adding a camera: the camera picked from the catalogue opens its turn-on step with the server's add-flow text;
// once its light is confirmed, a phone with location and Wi-Fi on offers its current network; with the password typed,
// the QR step has the server create the camera with those Wi-Fi settings (its answer is what the QR shows the camera).
@RunWith(AppStartTest.DeviceStartRunner::class)
class AddCameraJobTest {
    @Test
    fun catalogueCamera_turnOn_wifi_qrAsksTheServerToCreateTheCamera() {
        // Bodies of create-camera requests, written from the server's thread.
        val created = CopyOnWriteArrayList<String>()
        DevicesHome.server { r ->
            val path = r.path!!
            when {
                // The create-camera answer, wrapped by CameraJobs.landedex, carries the data for
                // the QR; its request body is kept for the Wi-Fi check.
                path.endsWith("/v11/video-monitoring/installation/mts/create-camera") -> CameraJobs.landedex(
                    """{"requestId":"R1","installationData":"QR-DATA"}""").also { created += r.body.readUtf8() }
                // The catalogue lists one device; its device_type value also keys the add-flow
                // entry below, which is how the two are matched.
                path.contains("name=device_list") -> AppJob.json("""{"id":"1","name":"device_list","data":[
                    {"order":1,"is_top":false,"device_type":1515050,"icon":"c.png","name":"Indoor camera"}]}""")
                // step0 holds the turn-on step's title and text the test waits for; step1 and
                // congrats are empty.
                path.contains("name=add_flow") -> AppJob.json("""{"id":"2","name":"add_flow","data":[{"device_type":1515050,
                    "step0":{"title":"Plug the camera in","text":"Wait for the green light"},"step1":{},"congrats":{}}]}""")
                else -> null
            }
        }
        val activity = DevicesHome.openDevicesTab()
        // Opens the category chooser through the router, on top of the devices tab.
        AuthApiHolder.dependencies.get().router.navigateTo(DevicesComponentHolder.get().chooseDeviceCategoryScreen)
        HomeJobs.waitFor({ "catalogue in ${DevicesHome.texts(activity)}" }) { "Indoor camera" in DevicesHome.texts(activity) }
        tapText(activity, "Indoor camera")
        val turnOn = HomeJobs.await<AddCameraTurnOnFragment>(activity).requireView()
        HomeJobs.waitFor({ "step text in ${DevicesHome.texts(turnOn)}" }) { DevicesHome.texts(turnOn).containsAll(listOf("Plug the camera in", "Wait for the green light")) }
        val next = turnOn.findViewById<View>(R.id.primaryButton)
        // Next starts disabled; it is expected to turn on only after the green light is confirmed.
        assertTrue(!next.isEnabled)
        // The phone's location and Wi-Fi are on and the app may use location.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Permission granted, GPS on and, next, Wi-Fi on: the state the step wants before next can
        // be used.
        shadowOf(activity.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity.getSystemService(WifiManager::class.java).isWifiEnabled = true
        tapText(activity, activity.getString(R.string.camera_connection_indicator_is_green))
        HomeJobs.waitFor("next enabled") { next.isEnabled }
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // Callbacks registered before next is tapped; the difference later gives the ones the
        // Wi-Fi step adds.
        val known = connectivity.networkCallbacks.toSet()
        next.performClick(); AppJob.idle()
        val wifi = HomeJobs.await<AddCameraWifiConnectorFragment>(activity).requireView()
        // The phone is on its home network: the system tells the app's callback so.
        val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID("HomeNet"); shadowOf(it).setNetworkId(1) }
        // Capabilities of a Wi-Fi network whose transport info names HomeNet with network id 1.
        val caps = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI); shadowOf(it).setTransportInfo(info) }
        // Waits for the Wi-Fi step to register a callback, then tells every new callback the
        // network changed to HomeNet.
        HomeJobs.waitFor("network callback") { (connectivity.networkCallbacks - known).isNotEmpty() }
        (connectivity.networkCallbacks - known).forEach { it.onCapabilitiesChanged(ShadowNetwork.newInstance(1), caps) }
        val fields = mutableListOf<EditText>()
        HomeJobs.waitFor({ "network fields in ${HomeJobs.texts(wifi)}" }) {
            // The list is refilled on each poll; the step is ready when exactly two visible fields
            // show and the first holds the SSID.
            fields.clear(); collect(wifi, fields); fields.size == 2 && fields[0].text.toString() == "HomeNet"
        }
        // The second field takes the password; idling lets the screen react to the text before
        // next is checked.
        fields[1].setText("secret1"); AppJob.idle()
        val wifiNext = wifi.findViewById<View>(R.id.primaryButton)
        HomeJobs.waitFor("next enabled") { wifiNext.isEnabled }
        wifiNext.performClick(); AppJob.idle()
        // The QR info step comes between the Wi-Fi step and the QR itself.
        HomeJobs.tap(HomeJobs.await<CameraQrInfoFragment>(activity).requireView(), activity.getString(R.string.camera_connection_qr_info_next))
        val qr = HomeJobs.await<AddCameraShowQrFragment>(activity).requireView().findViewById<ImageView>(R.id.iv_show_camera_qr_image_qr)
        // The create-camera request is awaited only once the QR step has opened.
        HomeJobs.waitFor({ "create-camera in $created" }) { created.isNotEmpty() }
        // single also checks that create-camera was called exactly once.
        JSONObject(created.single()).run { assertEquals("HomeNet" to "secret1", getString("wifiSsid") to getString("wifiPassword")) }
        // The QR counts as shown once the view is on screen and its image has a drawable.
        HomeJobs.waitFor("QR shown") { qr.isShown && qr.drawable != null }
        // its tips' list keeps one spacing between items, whatever the screen's content has come through
        val tips = HomeJobs.await<AddCameraShowQrFragment>(activity).requireView().findViewById<RecyclerView>(R.id.rv_show_camera_qr_content)
        // Exactly one item decoration on the tips list.
        assertEquals(1, tips.itemDecorationCount)
    }

    /**
     * Collects shown EditText views depth first, in layout order, skipping hidden ones.
     */
    private fun collect(view: View, into: MutableList<EditText>) {
        if (view is EditText && view.isShown) into += view
        (view as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { collect(g.getChildAt(it), into) } }
    }
}
