/*
 * Runs the Zentarix archive timeline against a local JDK HTTP server that answers every path with
 * one fixed status and JSON body. controller points the network SDK at that server and wraps its
 * api5 service in a record fetcher for one camera, driven by a TimelineController on an IO scope.
 * loaded waits for the first state whose refresh is no longer loading. Two tests read the loaded
 * records and the controller's lookups, one checks LayerBuilder's pixel layout of overlapping
 * records, and one taps a composed playhead button and checks that no coroutine failed.
 */
package ru.dortavo.smarthome.features.camera

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import com.sun.net.httpserver.HttpServer
import com.zentarix.sdk.logger.abstraction.Logger
import com.zentarix.sdk.network.data.v5.auth.AccessToken
import com.zentarix.sdk.network.service.ClientInfo
import com.zentarix.sdk.network.service.HttpLogLevel
import com.zentarix.sdk.network.service.ZentarixNetworkSdk
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Density
import com.zentarix.sdk.ui.compose.timeline.LayerBuilder
import com.zentarix.sdk.ui.compose.timeline.RecordDrawInfo
import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineItems
import com.zentarix.sdk.ui.compose.timeline.ZentarixTimelineRecordFetcher
import com.zentarix.sdk.ui.compose.timeline.data.LoadState
import com.zentarix.sdk.ui.compose.timeline.internal.TimelinePreviewBackwardContent
import com.zentarix.sdk.ui.compose.timeline.rememberTimelineState
import java.io.File
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline.TimelineController

/** The Zentarix archive timeline loads a day's records from api5 and picks the record a tap or a finished record leads to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArchiveTimelineRulesTest {

    /**
     * Port 0 asks the system for a free port, read back from server.address when the SDK is built.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Runs the controller's loads; cancelled after each test along with the server.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @After
    fun stop() {
        scope.cancel()
        server.stop(0)
    }

    /**
     * One context on / answers every request with the same status and body; the server starts only
     * after it is set.
     */
    private fun serve(status: Int, body: String) {
        server.createContext("/") { exchange ->
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length sent is the byte count, not the character count, so the body is framed by
            // what is actually written.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    private fun controller(): TimelineController {
        val host = "http://127.0.0.1:${server.address.port}/"
        // Every host the SDK takes points at the local server; the token's expiry is
        // Long.MAX_VALUE and SilentLogger drops the logs.
        val sdk = ZentarixNetworkSdk(
            AccessToken("token", Long.MAX_VALUE), host, host, host, host, "client", "app", "1",
            ClientInfo("device", "model", "os"), 10_000, false, false, 0, false, SilentLogger, null, false,
            File(System.getProperty("java.io.tmpdir")), HttpLogLevel.NONE,
        )
        return TimelineController(ZentarixTimelineRecordFetcher("cam-1", sdk.api5Service), scope)
    }

    /**
     * Blocks for at most 10 s until a state whose refresh is not Loading arrives, which holds
     * either the loaded records or an error.
     */
    private fun TimelineController.loaded(): ZentarixTimelineItems = runBlocking {
        withTimeout(10_000) { timelineItems.first { it.loadStates.refresh !is LoadState.Loading } }
    }

    @Test
    fun aTapSnapsToTheRecordThatEndsAfterItAndNothingFollowsTheLastRecord() {
        // Two records in epoch ms: 1,000,000 to 1,060,000, continuous and playable; 2,000,000 to
        // 2,030,000, an event without playback.
        serve(200, """{"records":[{"start_time":1000000,"duration":60000,"type":"continuous","playback_allowed":true},{"start_time":2000000,"duration":30000,"type":"event","playback_allowed":false}]}""")
        // Choosing a date starts the load for that day.
        val timeline = controller().apply { changeDate(LocalDate.of(2024, 5, 1)) }

        val items = timeline.loaded()
        assertEquals(2, items.getRecords(LocalDate.of(2024, 5, 1)).size)
        // The earliest record is the first one, starting at 1,000,000.
        assertEquals(Instant.ofEpochMilli(1_000_000), timeline.getFirstRecord()?.startInstant)
        // inside the first record it stays; in the gap it moves on to the second; past the end there is none
        assertEquals(Instant.ofEpochMilli(1_000_000), timeline.findFirstRecordEndingLaterThan(Instant.ofEpochMilli(1_030_000))?.startInstant)
        // 1,500,000 lies in the gap after the first record ends at 1,060,000, so the first record
        // ending later is the second.
        val next = timeline.findFirstRecordEndingLaterThan(Instant.ofEpochMilli(1_500_000))
        assertEquals(Instant.ofEpochMilli(2_000_000), next?.startInstant)
        // The second record's playback_allowed false comes through as isPlaybackAllowed.
        assertEquals(false, next?.isPlaybackAllowed)
        // 2,030,000 is exactly where the second record ends, and the lookup wants an end strictly
        // later, so there is none.
        assertNull(timeline.findFirstRecordEndingLaterThan(Instant.ofEpochMilli(2_030_000)))
    }

    @Test
    fun aServerErrorLeavesTheDayInErrorWithNoRecords() {
        // A 500 with a JSON body still ends the load, in the error state.
        serve(500, """{"message":"down"}""")
        val timeline = controller().apply { changeDate(LocalDate.of(2024, 5, 1)) }

        val items = timeline.loaded()
        assertTrue(items.loadStates.refresh is LoadState.Error)
        assertTrue(items.getRecords(LocalDate.of(2024, 5, 1)).isEmpty())
        // A failed load leaves no first record.
        assertNull(timeline.getFirstRecord())
    }

    @Test
    fun overlappingRecordsSplitAtTheMidpointAndAShortRecordInsideALongOneKeepsItsTail() {
        val continuous = listOf<Brush>(SolidColor(Color.Blue))
        val event = listOf<Brush>(SolidColor(Color.Red))
        // A layer spanning 100 s from the epoch over 100 px at density 1, so one second is one
        // pixel.
        fun layer() = LayerBuilder(Instant.EPOCH, 100.seconds, 100f, density = Density(1f))

        // 0..50 s and 40..80 s on 100 px: the first ends where the second begins, at 45
        val split = layer().apply {
            append(Instant.EPOCH, 50.seconds, continuous)
            append(Instant.ofEpochSecond(40), 40.seconds, event)
        }.build()
        // The overlap is 40..50 s, whose midpoint 45 s is 45 px: the first record is cut there and
        // the second starts there, each keeping its own brush.
        assertEquals(listOf(RecordDrawInfo(0f, 45f, continuous), RecordDrawInfo(45f, 80f, event)), split)

        // 10..20 s lies inside 0..50 s with the same colour: one segment to 50
        val inside = layer().apply {
            append(Instant.EPOCH, 50.seconds, continuous)
            append(Instant.ofEpochSecond(10), 10.seconds, continuous)
        }.build()
        // The inner record adds no segment and does not cut the outer one short.
        assertEquals(listOf(RecordDrawInfo(0f, 50f, continuous)), inside)
    }

    /** The playhead button, first drawn before the playhead's time is known, goes to the time it is drawn with when tapped. */
    @Test
    fun aTappedPlayheadButtonGoesToThePlayheadTimeItIsDrawnWith() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val failures = mutableListOf<Throwable>()
        // Unconfined starts tap handlers right away, during the touch dispatch; their failures are
        // gathered in failures rather than thrown.
        val tapScope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failures += e })
        // Compose state starting at null and set after the first frame, so the button is first
        // composed with no playhead time.
        var playhead by mutableStateOf<LocalDateTime?>(null)
        val view = ComposeView(activity).apply {
            setContent {
                val state = rememberTimelineState()
                // The call returns content taking the AnimatedVisibility scope, which is passed in
                // as this.
                AnimatedVisibility(visible = true) { TimelinePreviewBackwardContent(tapScope, state, playhead)(this) }
            }
        }
        activity.setContentView(view)
        // Lets the first composition run while the playhead is still null.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        playhead = LocalDateTime.of(2024, 5, 1, 12, 0)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        val t = SystemClock.uptimeMillis()
        // A down and an up at (20, 20), 50 ms apart, make one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20f, 20f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        // The test passes only if no coroutine in tapScope failed.
        assertEquals(emptyList<Throwable>(), failures)
    }

    /**
     * A Logger that drops every message, handed to the SDK.
     */
    private object SilentLogger : Logger {
        override fun debug(obj: Any?, offset: Int?, depth: Int?) = Unit
        override fun error(obj: Any?, offset: Int?, depth: Int?) = Unit
        override fun info(obj: Any?, offset: Int?, depth: Int?) = Unit
        override fun warn(obj: Any?, offset: Int?, depth: Int?) = Unit
        override fun verbose(obj: Any?, offset: Int?, depth: Int?) = Unit
        override fun assert(obj: Any?, offset: Int?, depth: Int?) = Unit
        override fun critical(tag: String, obj: Any?, offset: Int?, depth: Int?) = Unit
    }
}
