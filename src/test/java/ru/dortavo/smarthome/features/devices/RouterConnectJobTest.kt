package ru.dortavo.smarthome.features.devices

import android.Manifest
import android.view.View
import android.widget.TextView
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.RouterConnectScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect.RouterConnectFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare.RouterPrepareFragment
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.readqrcode.RouterQrCodeFragment
import ru.dortavo.smarthome.features.home.HomeJobs

// The router picked in the catalogue walks through its instruction and prepare steps (texts from the add_flow
// config) to the QR scanner. The camera can't be simulated: the scanned text goes to the screen as its scanner
// callback hands it on; the QR parser's keys are hidden in this tree, so any text gets the wrong-QR card. The connect
// step is then opened with a serial number as a parsed QR opens it: the router is created in the home (POST
// devices/router), its gateway made (PUT devices/router/{id}/gateway) and the connect step's texts shown. The server
// refuses the first gateway: the router is deleted and the error screen shows under the app's error card; the user
// closes the card and taps reload, router and gateway are made again, and the connected texts and "next" show with no
// error screen over them; back leaves the user there, as on any join.
@RunWith(AppStartTest.DeviceStartRunner::class)
class RouterConnectJobTest {

    @Test
    fun routerFlow_instructionToConnected() {
        val requests = java.util.concurrent.CopyOnWriteArrayList<okhttp3.mockwebserver.RecordedRequest>()
        val step = { t: String -> """{"title":"$t","text":"$t text"}""" }
        DevicesHome.server { r ->
            val path = r.path!!
            when {
                path.contains("name=device_list") -> AppJob.json("""{"id":"1","name":"device_list","data":[
                    {"order":1,"is_top":false,"device_type":100003,"icon":"r.png","name":"Wi-Fi router"}]}""")
                path.contains("name=add_flow") -> AppJob.json("""{"id":"2","name":"add_flow","data":[{"device_type":100003,
                    "step0":${step("Plug it in")},"step1":${step("Wait for the light")},"connect":${step("Router online")},
                    "congrats":${step("All done")}}]}""")
                path.endsWith("/devices/router") -> AppJob.json("""{"device_id":"RT1","device_type":100003}""").also { requests += r }
                path.endsWith("/devices/router/RT1/gateway") -> (if (requests.none { it.path == path }) MockResponse().setResponseCode(500)
                    else AppJob.json("")).also { requests += r }
                path.endsWith("/devices/100003/RT1") -> AppJob.json("").also { requests += r }
                else -> null
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = DevicesHome.openDevicesTab()
        val router = AuthApiHolder.dependencies.get().router
        router.navigateTo(DevicesComponentHolder.get().chooseDeviceCategoryScreen)
        assertTrue(waitFor { "Wi-Fi router" in texts(activity) })
        tapText(activity, "Wi-Fi router")
        assertTrue(texts(activity).toString(), waitFor { "Plug it in text" in texts(activity) })
        AppJob.screen(activity)!!.requireView().findViewById<View>(R.id.btn_next).performClick()
        assertTrue(waitFor { AppJob.screen(activity) is RouterPrepareFragment && "Wait for the light text" in texts(activity) })
        AppJob.screen(activity)!!.requireView().findViewById<View>(R.id.btn_next).performClick()
        assertTrue(waitFor { AppJob.screen(activity) is RouterQrCodeFragment })

        val qr = AppJob.screen(activity) as RouterQrCodeFragment
        qr.viewModel.onQrRead("WIFI:S:Home;SN:RS-0042;;")
        assertTrue(waitFor { qr.childFragmentManager.fragments.isNotEmpty() })
        val info = qr.requireArguments().getParcelable<RouterConnectScreens.ReadQrCode.Args>("data")!!.connectionInfo
        router.replaceScreen(RouterConnectScreens.RouterConnect(info, "RS-0042", "L1"))

        val error = { AppJob.screen(activity)!!.requireView().findViewById<View>(R.id.es_zigbee_connect) }
        val reload = activity.getString(R.string.something_went_wrong_reload)
        assertTrue(texts(activity).toString(), waitFor { AppJob.screen(activity) is RouterConnectFragment && reload in texts(activity) })
        HomeJobs.tap(HomeJobs.card(activity), activity.getString(R.string.close))
        tapText(activity, reload)
        val joined = { "Router online text" in texts(activity) && activity.getString(R.string.zigbee_connect_next) in texts(activity) &&
            AppJob.screen(activity)!!.requireView().findViewById<TextView>(R.id.tv_title).let { it.isShown && it.text == "Router online" } }
        assertTrue(texts(activity).toString(), waitFor { joined() && !error().isShown })
        @Suppress("DEPRECATION") activity.onBackPressed(); AppJob.idle()
        assertTrue(AppJob.screen(activity) is RouterConnectFragment && joined() && !error().isShown)
        val put = "PUT /api/v1/devices/router/RT1/gateway"
        assertEquals(listOf("POST /api/v1/devices/router", put, "DELETE /api/v1/devices/100003/RT1", "POST /api/v1/devices/router", put),
            requests.map { "${it.method} ${it.path}" })
        assertEquals("""{"location_id":"L1","serial_number":"RS-0042"}""", requests[0].body.readUtf8())
    }
}
