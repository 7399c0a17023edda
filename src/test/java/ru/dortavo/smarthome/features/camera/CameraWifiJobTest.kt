/*
 * Drives the camera settings through a Wi-Fi switch against a scripted server. openSettings gets a
 * handler that answers three camera endpoints and returns null for every other path. Tapping rows
 * moves from the settings to the network list and then to the choose-network screen, where the
 * connect button's request body is captured and compared. The captured bodies are shared between
 * the handler and the assertions, and the details answer reads them, so the reported network
 * changes only after a switch request arrives.
 */
package ru.dortavo.smarthome.features.camera

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.CameraSettingsWiFiListFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.choosewifi.CameraChooseWifiFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.wifi.success.CameraSwitchWifiSuccessFragment
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.tapText
import java.util.concurrent.CopyOnWriteArrayList

// The camera on Wi-Fi "HomeNet" is moved to "Office": the settings' Wi-Fi row lists the networks the camera
// sees (wifi-around), and the chosen one with its password goes to POST .../switch-to-other-wifi; the server accepts
// it (200, no data), the camera reports the new network and the success screen shows.
@RunWith(AppStartTest.DeviceStartRunner::class)
@Config(qualifiers = "h1600dp")
class CameraWifiJobTest {

    @Test
    fun switchWifi_sentAndSucceeds() {
        // A concurrent list, since the handler that fills it and the test that reads it need not
        // run on one thread.
        val posts = CopyOnWriteArrayList<String>()
        val activity = CameraSettingsSteps.openSettings(CopyOnWriteArrayList()) { r ->
            val path = r.path!!
            when {
                path.endsWith("/ip-cameras/9/wifi-around") -> CameraHome.landedex("""[{"SSID":"Office","BSSID":"b1"},{"SSID":"HomeNet","BSSID":"b2"}]""")
                path.endsWith("/ip-cameras/9/switch-to-other-wifi") -> CameraHome.landedex("null").also { posts += r.body.readUtf8() }
                // Reports HomeNet until the first switch body is recorded and Office after it, so
                // the settings row tapped below is found under HomeNet.
                path.endsWith("/ip-cameras/9/details") ->
                    CameraHome.landedex("""{"name":"Porch camera","wifiSsid":"${if (posts.isEmpty()) "HomeNet" else "Office"}"}""")
                else -> null
            }
        }
        CameraSettingsSteps.tapRow(activity, "HomeNet")
        assertTrue(texts(activity).toString(), waitFor { AppJob.screen(activity) is CameraSettingsWiFiListFragment && "Office" in texts(activity) })
        tapText(activity, "Office")
        assertTrue(waitFor { AppJob.screen(activity) is CameraChooseWifiFragment })
        val screen = AppJob.screen(activity)!!.requireView()
        screen.findViewById<ru.telvolin.design.Input>(R.id.choose_wifi_input_password).editText.setText("secret1")
        screen.findViewById<android.view.View>(R.id.btn_choose_wifi_connect).performClick()
        assertTrue(waitFor { posts.isNotEmpty() })
        // single() also fails if more than one switch request was sent, so this checks the body
        // and that exactly one request went out.
        assertEquals("""{"ssid":"Office","password":"secret1"}""", posts.single())
        assertTrue(texts(activity).toString(), waitFor { AppJob.screen(activity) is CameraSwitchWifiSuccessFragment })
    }
}
