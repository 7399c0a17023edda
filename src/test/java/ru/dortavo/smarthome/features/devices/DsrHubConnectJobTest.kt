package ru.dortavo.smarthome.features.devices

import android.Manifest
import android.view.View
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.DsrHubScreens
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.qrcode.DsrHubQrCodeFragment
import ru.telvolin.design.BaseMTSModalCard
import ru.telvolin.design.MTSModalCard

// By cable (LAN): the DSR hub picked in the catalogue walks through its instruction steps (add_flow texts and
// the app's own), the choice of connection (LAN) and the QR instruction to the QR scanner. A code that is no hub's (as
// the scanner reads it) is rejected with a card whose retry scans again; the card stays away when the app comes back
// from the background, and a second wrong code is rejected again. The camera can't be simulated: the hub connection
// step is opened with the serial number a scanned QR gives (as the scanner's parsed result opens it); the hub is
// created in the home (POST devices/gateway) and the "connected" step's texts are shown.
// (Giving it the home Wi-Fi needs the phone's Wi-Fi and the hub's own access point: not simulated.)
@RunWith(AppStartTest.DeviceStartRunner::class)
class DsrHubConnectJobTest {

    private fun next(activity: AppActivity, id: Int = R.id.btn_dsr_hub_instruction_next) =
        AppJob.screen(activity)!!.requireView().findViewById<View>(id).performClick().also { AppJob.idle() }

    @Test
    fun hubByLan_createdInHome() {
        val posts = java.util.concurrent.CopyOnWriteArrayList<okhttp3.mockwebserver.RecordedRequest>()
        val step = { t: String -> """{"title":"$t","text":"$t text"}""" }
        DevicesHome.server { r ->
            val path = r.path!!
            when {
                path.contains("name=device_list") -> AppJob.json("""{"id":"1","name":"device_list","data":[
                    {"order":1,"is_top":false,"device_type":100005,"icon":"h.png","name":"DSR hub"}]}""")
                path.contains("name=add_flow") -> AppJob.json("""{"id":"2","name":"add_flow","data":[{"device_type":100005,
                    "step0":${step("Unbox the hub")},"step1":${step("Wi-Fi")},"step2":${step("Plug in the cable")},
                    "connect":${step("Hub online")},"congrats":${step("All done")}}]}""")
                path.endsWith("/devices/gateway") -> AppJob.json("""{"device_id":"H1","device_type":"100005","device_name":"Hub"}""").also { posts += r }
                else -> null
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = DevicesHome.openDevicesTab()
        val router = AuthApiHolder.dependencies.get().router
        router.navigateTo(DevicesComponentHolder.get().chooseDeviceCategoryScreen)
        assertTrue(waitFor { "DSR hub" in texts(activity) })
        tapText(activity, "DSR hub")
        assertTrue(texts(activity).toString(), waitFor { "Unbox the hub text" in texts(activity) })
        next(activity)
        assertTrue(waitFor { activity.getString(R.string.dsr_hub_instruction_text_flicker_wan) in texts(activity) })
        next(activity)
        assertTrue(waitFor { AppJob.screen(activity)?.view?.findViewById<View>(R.id.view_dsr_connection_type_lan_area) != null })
        next(activity, R.id.view_dsr_connection_type_lan_area)
        assertTrue(waitFor { "Plug in the cable text" in texts(activity) })
        next(activity)
        assertTrue(waitFor { activity.getString(R.string.dsr_hub_instruction_text_qr) in texts(activity) })
        next(activity)
        assertTrue(waitFor { AppJob.screen(activity) is DsrHubQrCodeFragment })
        val qr = AppJob.screen(activity) as DsrHubQrCodeFragment
        fun card() = qr.childFragmentManager.findFragmentByTag(MTSModalCard.TAG) as BaseMTSModalCard?
        qr.viewModel.onQrRead("not a hub"); AppJob.idle()
        card()!!.primaryButton!!.performClick(); AppJob.idle()
        // the screen goes to the background (stopped) and comes back
        for (state in listOf(Lifecycle.State.CREATED, Lifecycle.State.RESUMED)) {
            activity.supportFragmentManager.beginTransaction().setMaxLifecycle(qr, state).commitNow(); AppJob.idle()
        }
        assertNull(card())
        qr.viewModel.onQrRead("not a hub either"); AppJob.idle()
        assertNotNull(card())

        val info = AppJob.screen(activity)!!.requireArguments().getParcelable<DsrHubScreens.DsrHubQrCode.Args>("data")!!.connectionInfo
        router.replaceScreen(DsrHubScreens.DsrHubConnection(DsrHubScreens.DsrHubConnection.Args(info, "SGW-42", "L1")))

        assertTrue(texts(activity).toString(), waitFor { "Hub online text" in texts(activity) })
        assertEquals("""{"location_id":"L1","serial_number":"SGW-42","device_type":"100005"}""", posts.single().body.readUtf8())
    }
}
