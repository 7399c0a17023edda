package ru.dortavo.smarthome.features.devices

import android.os.Looper
import android.text.Layout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import java.time.Duration
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.features.auth.AuthApiHolder
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow.ZigbeeDeviceConnectFragment
import ru.telvolin.design.BaseMTSModalCard

// A Zigbee socket picked in the catalogue of a home with a hub walks through the add_flow instruction and
// prepare steps; "next" on prepare asks the hub to permit joining (PUT its joining property), the hub's permit_joining
// and then the new device's "added" websocket events lead to the connect step's "connected" texts. The first step's
// text is justified and the next one's left-aligned, in the same text view.
@RunWith(AppStartTest.DeviceStartRunner::class)
class ZigbeePairJobTest {

    private fun waitShown(activity: AppActivity, text: String, also: () -> Unit = {}) = assertTrue(texts(activity).toString(),
        DevicesHome.waitFor { also(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); text in texts(activity) })

    @Test
    fun socket_pairedThroughHub() {
        val sockets = java.util.concurrent.CopyOnWriteArrayList<WebSocket>()
        val puts = java.util.concurrent.CopyOnWriteArrayList<String>()
        fun step(t: String, align: String = "") = """{"title":"$t","text":"$t text","text_align":"$align"}"""
        val location = """{"location_id":"L1","location_name":"Home","role":"OWNER","scripts":[],"rooms":[],"devices":[],
            "gateways":[{"gateway_id":"GW1","gateway_device_type":20000,"gateway_serial_number":"S1"}]}"""
        DevicesHome.server { r ->
            val path = r.path!!
            when {
                path == "/websocket" -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                    override fun onOpen(webSocket: WebSocket, response: Response) { sockets += webSocket }
                })
                path.endsWith("/locations") -> AppJob.json("""{"locations":[$location],"memberships":[]}""")
                path.endsWith("/locations/L1") -> AppJob.json(location)
                path.contains("name=device_list") -> AppJob.json("""{"id":"1","name":"device_list","data":[
                    {"order":1,"is_top":false,"device_type":10035,"icon":"p.png","name":"Smart plug"}]}""")
                path.contains("name=add_flow") -> AppJob.json("""{"id":"2","name":"add_flow","data":[{"device_type":10035,
                    "step0":${step("Unpack it", "justify")},"step1":${step("Hold the button", "left")},"connect":${step("Plug found")},
                    "congrats":${step("All done")}}]}""")
                r.method == "PUT" -> AppJob.json("").also { puts += "$path ${r.body.readUtf8()}" }
                else -> null
            }
        }
        val activity = DevicesHome.openDevicesTab()
        AuthApiHolder.dependencies.get().router.navigateTo(DevicesComponentHolder.get().chooseDeviceCategoryScreen)
        waitShown(activity, "Smart plug")
        // The catalogue shows before its sync has got the home's hub, and a tap until then asks for a hub: the user
        // closes that card by its button and taps the plug again.
        assertTrue(DevicesHome.waitFor {
            val card = activity.supportFragmentManager.fragments.filterIsInstance<BaseMTSModalCard>().firstOrNull()
            when {
                AppJob.screen(activity) is ZigbeeDeviceConnectFragment -> return@waitFor true
                card != null -> card.primaryButton?.performClick()
                else -> tapText(activity, "Smart plug")
            }
            false
        })
        val next = { AppJob.screen(activity)!!.requireView().findViewById<android.view.View>(R.id.btn_device_connect_main).performClick() }
        val text = { AppJob.screen(activity)!!.requireView().findViewById<TextView>(R.id.tv_device_connect_text) }
        waitShown(activity, "Unpack it text")
        assertTrue(DevicesHome.waitFor { text().justificationMode == Layout.JUSTIFICATION_MODE_INTER_WORD })
        // The title fades out, takes the next step's text while it is hidden, and fades back in with it.
        val title = AppJob.screen(activity)!!.requireView().findViewById<TextView>(R.id.tv_device_connect_title)
        val alphasAtSwap = mutableListOf<Float>()
        title.doAfterTextChanged { alphasAtSwap += title.alpha }
        next()
        waitShown(activity, "Hold the button text")
        assertEquals(Layout.JUSTIFICATION_MODE_NONE, text().justificationMode)
        assertEquals(listOf(0f), alphasAtSwap)
        next()

        assertTrue(puts.toString(), DevicesHome.waitFor { "/api/v1/devices/20000/GW1/properties [{\"name\":\"joining\",\"value\":true}]" in puts })
        waitShown(activity, activity.getString(R.string.zigbee_connect_search_title)) { sockets.forEach {
            it.send("""{"event_type":"permit_joining","object_type":"gateway","object_id":"GW1","properties":[{"name":"type_id","value":10035},{"name":"timeout","value":60000}]}""") } }
        waitShown(activity, "Plug found text") { sockets.forEach {
            it.send("""{"event_type":"added","object_type":"device","object_id":"D9","properties":[{"name":"type_id","value":10035}]}""") } }
    }
}
