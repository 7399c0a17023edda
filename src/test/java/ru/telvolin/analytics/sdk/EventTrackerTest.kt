/*
 * Runs the event tracker against an in-memory Room database. Tracked events are stored through the
 * store, then flushed as one JSON batch to a sender lambda whose Boolean return, the accept flag,
 * decides whether the batch leaves the store. The config state is set before each tracker is
 * built, and it sets the batch's flow id, the storage limit and whether any traffic goes out.
 * Storing can finish after track returns, so each test polls the store for the event before it
 * asserts. Two further tests call the remote-config DAO and the public getInstance cache directly.
 */
package ru.telvolin.analytics.sdk

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.telvolin.analytics.sdk.persistence.AnalyticsDatabase
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventTrackerTest {
    private lateinit var db: AnalyticsDatabase
    private lateinit var store: AnalyticsStore
    private val config = ConfigStore()
    /**
     * Unconfined starts launched coroutines on the calling thread. SupervisorJob keeps one failing
     * child from cancelling the others. tearDown cancels this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    /**
     * Every batch given to the sender, in order; the tests read the last one.
     */
    private val batches = mutableListOf<JSONObject>()
    /**
     * The sender's return value. While it is false, the tracker gets a refusal for the batch.
     */
    private var accept = true

    @Before
    fun setUp() {
        // Robolectric runs tests on the main thread, so Room must be allowed to query there.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AnalyticsDatabase::class.java)
            .allowMainThreadQueries().build()
        store = AnalyticsStore(db)
    }

    @After
    fun tearDown() {
        // Cancels the scope first, so tracker work stops before the database it writes to is
        // closed.
        scope.cancel()
        db.close()
    }

    /**
     * With a batch size of 100 and a dispatch delay of one hour, the two or three events here stay
     * well below both thresholds, so explicit flush calls do the sending.
     */
    private fun tracker() = EventTracker(
        store, { batch -> batches.add(batch); accept }, config, LocationStore(), "launch",
        scope, batchSize = 100, dispatchDelayMs = 3_600_000L
    )

    /**
     * track can return before the row is written. This polls every 10 ms, decoding each stored
     * event's bytes as JSON, until an event with this EventName exists. It fails after 5 seconds.
     */
    private fun EventTracker.trackAndWait(name: String) = runBlocking {
        track(name)
        withTimeout(5_000) {
            while (store.loadEvents(100).none { JSONObject(String(it.event)).getString("EventName") == name }) delay(10)
        }
    }

    /**
     * Pulls the event names in batch order, e.g. {"events":[{"EventName":"a"},{"EventName":"b"}]}
     * gives ["a", "b"].
     */
    private fun names(batch: JSONObject) =
        batch.getJSONArray("events").let { a -> (0 until a.length()).map { a.getJSONObject(it).getString("EventName") } }

    @Test
    fun `stored events go out in one batch and leave the store, a refused batch stays for the next flush`() {
        config.setState(ConfigState(flowId = "flow"))
        val tracker = tracker()
        tracker.trackAndWait("a")
        tracker.trackAndWait("b")

        // A refused batch: flush reports 0 sent, both rows stay, and each row now shows
        // attemptNumber 1.
        accept = false
        assertEquals(0, runBlocking { tracker.flush() })
        assertEquals(2, runBlocking { store.countEvents() })
        assertEquals(listOf(1, 1), runBlocking { store.loadEvents(10) }.map { it.attemptNumber })

        accept = true
        // Once accepted, the same two rows go out, flush returns 2 and the store is empty. The
        // batch carries the configured flowId and keeps tracking order.
        assertEquals(2, runBlocking { tracker.flush() })
        assertEquals(0, runBlocking { store.countEvents() })
        assertEquals("flow", batches.last().getString("flowId"))
        assertEquals(listOf("a", "b"), names(batches.last()))
    }

    @Test
    fun `the storage limit drops the oldest events and no traffic is sent while it is off`() {
        config.setState(ConfigState(eventStorageLimit = 2, networkTrafficEnabled = false))
        val tracker = tracker()
        tracker.trackAndWait("a")
        tracker.trackAndWait("b")
        tracker.trackAndWait("c")
        // Trimming to the limit can lag behind the third insert, so this waits until at most two
        // rows remain.
        runBlocking { withTimeout(5_000) { while (store.countEvents() > 2) delay(10) } }

        // With traffic off, flush returns 0 and the sender is never called.
        assertEquals(0, runBlocking { tracker.flush() })
        assertTrue(batches.isEmpty())
        val left = runBlocking { store.loadEvents(10) }.map { JSONObject(String(it.event)).getString("EventName") }
        // The oldest event, "a", was dropped and "b" and "c" stay in insertion order.
        assertEquals(listOf("b", "c"), left)
    }

    @Test
    fun `a fetch without variants, once activated, reads back as no active variants`() = runBlocking {
        val dao = db.remoteConfigDao()
        // Stores a fetch with an empty variant list, then activates that flow. The active-variants
        // flow's first emission must hold exactly one row, whose variants list is empty.
        dao.transactionWithEntry(EventEntry("flow", "fetched", "1"), arrayListOf(), FetchedVariantEntity("flow", emptyList()))
        dao.transactionWithFlow("flow", EventEntry("flow", "activated", "1"))
        assertEquals(emptyList<Long>(), dao.flowActiveVariants("flow").first().single().variants)
    }

    @Test
    fun `getInstance gives one api per flow, built on the database`() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The first instance for "flow-a" is built with traffic disabled. A later call for the
        // same flow returns that same object, even though its config differs.
        val first = MTSAnalytics.getInstance(context, MtsAnalyticsConfig2.Builder("flow-a").setNetworkTrafficEnabled(false).build())
        assertTrue(first === MTSAnalytics.getInstance(context, MtsAnalyticsConfig2.Builder("flow-a").build()))
        assertTrue(first !== MTSAnalytics.getInstance(context, MtsAnalyticsConfig2.Builder("flow-b").build()))
        // track on the cached instance must run without throwing.
        first.track("opened")
    }
}
