package ru.dortavo.smarthome.features.camera

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.app.AppJob
import ru.dortavo.smarthome.app.AppActivity
import ru.dortavo.smarthome.app.AppStartTest
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.kit.mtscellcounterdataskeleton.MTSCellCounterDataWithSkeleton
import ru.dortavo.smarthome.core.ui.widgets.SkeletonView
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.powermode.CameraSettingsPowerModeFragment
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.sdcard.CameraSettingsSdCardFragment
import ru.dortavo.smarthome.features.devices.DevicesHome
import ru.dortavo.smarthome.features.devices.DevicesHome.texts
import ru.dortavo.smarthome.features.devices.DevicesHome.waitFor
import ru.dortavo.smarthome.features.devices.tapText
import ru.dortavo.smarthome.features.home.HomeJobs
import ru.telvolin.design.RadioButton
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

// A Landedex battery camera's settings show its charge and power mode; choosing high performance sends
// PUT .../settings/enable-power-mode. The server refuses the first two choices (each is sent with the stored agreement,
// then with the agreements fetched anew): each time the error card shows and power saving, the mode that was checked, is
// checked again; the user closes the card and chooses again.
@RunWith(AppStartTest.DeviceStartRunner::class)
@Config(qualifiers = "h1600dp")
class CameraPowerJobTest {

    @Test
    fun powerMode_highPerformanceRefusedThenSentToPanel() {
        val puts = CopyOnWriteArrayList<String>()
        val modeCalls = AtomicInteger()
        val activity = CameraSettingsSteps.openSettings(puts, CameraType.BATTERY_LANDEDEX) { r ->
            val path = r.path!!
            val settings = """{"flipPicture":false,"timeZone":"Europe/Moscow","powerMode":"powerSaving"}"""
            when {
                path.endsWith("/enable-power-mode") && modeCalls.getAndIncrement() < 4 -> MockResponse().setResponseCode(500)
                path.contains("/77/ip-cameras/query") -> CameraHome.landedex("""[{"armingState":"disarmed","id":9,"online":true,
                    "publicId":"C9","name":"Porch camera","model":"CS-CB3-R100-2D2WFL-MTS","isUpdating":false,"battery":80,"isCharging":false,"settings":$settings}]""")
                path.endsWith("/ip-cameras/9/settings") -> CameraHome.landedex(settings)
                else -> null
            }
        }
        val saving = activity.getString(R.string.camera_settings_power_mode_saving)
        val high = activity.getString(R.string.camera_settings_power_mode_high_performance)
        assertTrue(texts(activity).toString(), waitFor {
            texts(activity).containsAll(listOf(activity.getString(R.string.camera_settings_battery_level, 80), saving))
        })
        CameraSettingsSteps.tapRow(activity, activity.getString(R.string.camera_settings_power_mode))
        assertTrue(waitFor { AppJob.screen(activity) is CameraSettingsPowerModeFragment && high in texts(activity) })
        fun checked(label: String) = generateSequence(DevicesHome.viewWithText(activity.window.decorView, label)) { it.parent as? View }
            .filterIsInstance<RadioButton>().first().isChecked
        fun cardShown() = HomeJobs.fragments(activity).any { it is DialogFragment && it.view != null }
        repeat(2) {
            tapText(activity, high)
            assertTrue(waitFor { checked(saving) && !checked(high) }) // refused: the mode that was checked is checked again
            HomeJobs.waitFor({ "error card in ${texts(activity)}" }) { cardShown() }
            repeat(2) { if (cardShown()) HomeJobs.tap(HomeJobs.card(activity), activity.getString(R.string.close)) } // the app's and the screen's
        }
        tapText(activity, high)
        assertTrue(waitFor { puts.isNotEmpty() })
        assertEquals("/v11/transmitters/77/ip-cameras/9/settings/enable-power-mode {\"powerMode\":\"highPerformance\"}", puts.single())
        assertEquals(5, modeCalls.get()) // the two refused choices, twice each, and the saved one reached the server
    }
}

// A backend camera's SD card (its settings row and backend cameras need toggles the release config keeps off and
// has no setting for, so this run turns them on in the toggles' own defaults): the user opens it from the camera's
// settings; once the card's properties are loaded, the status and record mode rows show title and value side by side,
// each whole, broken only between words, and no skeleton beside them; the capacity's used and available texts read
// whole side by side; the cycle-record switch shows the card's sdOverwrite and keeps what the user set.
@RunWith(AppStartTest.DeviceStartRunner::class)
@Config(qualifiers = "h1600dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // texts measured as drawn
class CameraSdCardJobTest {

    @Test
    fun sdCard_statusAndRecordModeShownLoaded() {
        for (toggle in listOf(FeatureToggleType.CAMERA_SD_CARD, FeatureToggleType.CAMERA_LEG_SH))
            FeatureToggleType::class.java.getDeclaredField("value").apply { isAccessible = true }.setBoolean(toggle, true)
        val camera = DevicesHome.device("D9", 1715050, "Porch camera", "R2", "Hall", """{"name":"cameraId","value":9},
            {"name":"sdStatus","value":"normal"},{"name":"sdSize","value":30000},{"name":"sdFree","value":10000},
            {"name":"sdRecord","value":"byEvent"},{"name":"sdOverwrite","value":false}""")
        val puts = CopyOnWriteArrayList<String>()
        val sockets = CopyOnWriteArrayList<okhttp3.WebSocket>()
        CameraJobs.server(mapOf(9 to "Panel camera"), devices = listOf(camera)) { r -> // the device is camera 9 of the panel
            when {
                r.path!!.contains("/firmwares/versions") -> AppJob.json("[]")
                r.method == "PUT" && r.path == "/api/v1/devices/1715050/D9/properties" -> AppJob.json("") // previews, SD card refreshes
                    .also { puts += r.body.readUtf8() }
                r.path == "/websocket" -> MockResponse().withWebSocketUpgrade(object : okhttp3.WebSocketListener() {
                    override fun onOpen(webSocket: okhttp3.WebSocket, response: okhttp3.Response) { sockets += webSocket }
                })
                else -> null
            }
        }
        val (started, live) = CameraJobs.openLive("Porch camera")
        HomeJobs.waitFor("settings icon") { live.view?.findViewById<View>(R.id.mtsCameraLiveSettings)?.isShown == true }
        live.requireView().findViewById<View>(R.id.mtsCameraLiveSettings).performClick() // a backend camera's settings
        val activity = started as AppActivity
        CameraSettingsSteps.tapRow(activity, activity.getString(R.string.camera_settings_sd_card))
        fun <T : View> find(v: View, type: Class<T>, match: (T) -> Boolean = { true }): T? = when {
            type.isInstance(v) && match(type.cast(v)!!) -> type.cast(v)
            else -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type, match) } }
        }
        fun row(title: Int) = find(activity.window.decorView, MTSCellCounterDataWithSkeleton::class.java) { it.title.toString() == activity.getString(title) }
        val rows = mapOf(R.string.camera_settings_sd_card_status to R.string.camera_settings_sd_card_status_normal,
            R.string.camera_settings_sd_card_record_mode to R.string.camera_settings_sd_card_events)
        assertTrue(texts(activity).toString(), waitFor { AppJob.screen(activity) is CameraSettingsSdCardFragment && rows.keys.all { row(it) != null } })
        // drawn whole (nothing cut off by the row) and broken only between words
        fun whole(t: TextView) = Rect().let { t.getGlobalVisibleRect(it) && it.width() == t.width && it.height() == t.height } &&
            t.height >= t.layout.height && (0 until t.lineCount - 1).all { t.text[t.layout.getLineEnd(it) - 1].isWhitespace() }
        // the capacity row's used and available texts (the card's own 30000 and 10000 MB): each whole, side by side in the row
        fun capacity(id: Int) = activity.findViewById<TextView>(id)?.takeIf { it.isShown && it.text.isNotEmpty() }
        HomeJobs.waitFor("capacity texts") { // shown once the first load's 10 s have passed
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            capacity(R.id.tv_camera_sd_card_used_capacity) != null
        }
        val (used, free) = listOf(R.id.tv_camera_sd_card_used_capacity, R.id.tv_camera_sd_card_free_capacity).map { capacity(it)!! }
        fun bounds(v: View) = IntArray(2).also(v::getLocationInWindow).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        for (t in listOf(used, free)) assertTrue("${t.text}", t.layout.getLineEnd(t.lineCount - 1) == t.text.length &&
            (0 until t.lineCount).all { t.layout.getEllipsisCount(it) == 0 } && t.height - t.totalPaddingTop - t.totalPaddingBottom >= t.layout.height)
        assertTrue("${bounds(used)} ${bounds(free)}", !Rect.intersects(bounds(used), bounds(free)) &&
            bounds(used.parent as View).let { it.contains(bounds(used)) && it.contains(bounds(free)) })
        for ((title, value) in rows) {
            val row = row(title)!!
            val data = find(row, TextView::class.java) { it.text.toString() == activity.getString(value) }
            assertTrue("${row.title}: ${texts(row)}", data != null && data.isShown && whole(data))
            assertTrue("${row.title} title", whole(row.binding.titleView))
            assertTrue("skeleton shown beside ${row.title}", !find(row, SkeletonView::class.java)!!.isShown)
        }
        // The cycle-record switch shows the camera's sdOverwrite (false); the user taps it and sdOverwrite true is sent;
        // once the camera reports it (with its card's new free space, over the socket) the switch stays on.
        fun cycle() = find(activity.window.decorView, ru.dortavo.smarthome.core.ui.kit.mtscellswitchprogress.MTSCellSwitchWithProgress::class.java) {
            it.title.toString() == activity.getString(R.string.camera_settings_sd_card_cycle_record) }!!
        assertTrue("cycle record on for sdOverwrite false", !cycle().isSwitchChecked)
        cycle().switchBinding.vClickArea.performClick()
        assertTrue(puts.toString(), waitFor { puts.any { "sdOverwrite" in it } && !cycle().isSwitchInProgress && cycle().isSwitchChecked })
        assertEquals(puts.toString(), listOf("""[{"name":"sdOverwrite","value":true}]"""), puts.filter { "sdOverwrite" in it })
        val shown = texts(activity)
        sockets.forEach { it.send("""{"event_type":"state","object_type":"device","object_id":"D9",
            "properties":[{"name":"sdOverwrite","value":true},{"name":"sdFree","value":9000}]}""") }
        assertTrue("no report in $shown", sockets.isNotEmpty() && waitFor { texts(activity) != shown })
        assertTrue("cycle record off after the camera reported it on", cycle().isSwitchChecked)
        // the live screen's preview refreshes that the change cancels are no failure the user is told of
        assertTrue("error card over the SD card", HomeJobs.fragments(activity).none { it is DialogFragment && it.view != null })
    }
}
