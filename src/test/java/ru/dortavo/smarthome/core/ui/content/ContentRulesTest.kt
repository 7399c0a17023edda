/*
 * Checks the state rules of BaseContentHolder and of launchSuspendCatching. Each holder's content
 * is a fixed "cached" flow, and its syncContent records its force flag, fails or blocks as a test
 * needs. The tests watch the state pass through progress, error and content as subscribers come
 * and go. CompletableDeferred gates fix the order between the running sync and the collector, and
 * 5 s timeouts turn a hang into a failure.
 */
package ru.dortavo.smarthome.core.ui.content

import java.io.IOException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching

class ContentRulesTest {

    /**
     * Records the force flag of every sync, then throws when failSync is set.
     */
    private class Holder(private val failSync: Boolean) : BaseContentHolder<String>() {
        val syncs = mutableListOf<Boolean>()
        override val content: Flow<String?> = MutableStateFlow("cached")
        override suspend fun syncContent(force: Boolean) {
            syncs += force
            if (failSync) throw IOException("offline")
        }
    }

    @Test
    fun firstSubscriberSyncsAndASyncErrorShowsBesideTheCachedContent() = runBlocking {
        val failing = Holder(failSync = true)
        // Waits for the first state that is out of progress and carries an error; the cached
        // content must still be there beside it.
        val state = withTimeout(5_000) { failing.state.first { !it.isInProgress && it.error != null } }
        assertEquals("cached", state.content)
        assertTrue(state.error is IOException)
        // One subscription started exactly one sync, and it was forced.
        assertEquals(listOf(true), failing.syncs)

        val ok = Holder(failSync = false)
        val done = withTimeout(5_000) { ok.state.first { !it.isInProgress && it.content != null } }
        // On success the final state holds the cached content with neither progress nor error.
        assertEquals(ContentState(isInProgress = false, error = null, content = "cached"), done)
    }

    @Test
    fun aSubscriberLeavingMidSyncLeavesNoEndlessProgress_theNextOneSyncsAgain() = runBlocking {
        val (started, gate) = CompletableDeferred<Unit>() to CompletableDeferred<Unit>()
        val holder = object : BaseContentHolder<String>() {
            val syncs = mutableListOf<Boolean>()
            override val content: Flow<String?> = MutableStateFlow("cached")
            // started tells the test that the sync is running; gate holds it there.
            override suspend fun syncContent(force: Boolean) { syncs += force; started.complete(Unit); gate.await() }
        }
        // The predicate waits for the sync to start, then ends collection on a progress state, so
        // this subscriber leaves while the sync is still blocked.
        withTimeout(5_000) { holder.state.first { started.await(); it.isInProgress } }
        gate.complete(Unit)
        // A new subscriber must reach a state out of progress, and the record shows that a second
        // forced sync ran for it.
        assertEquals("cached", withTimeout(5_000) { holder.state.first { !it.isInProgress } }.content)
        assertEquals(listOf(true, true), holder.syncs)
    }

    @Test
    fun aCallersSyncFlowShowsTheRunningSyncThenItsErrorAndEnds() = runBlocking {
        val gate = CompletableDeferred<Unit>()
        val holder = object : BaseContentHolder<String>() {
            override val content: Flow<String?> = MutableStateFlow("cached")
            override suspend fun syncContent(force: Boolean) { gate.await(); throw IOException("offline") }
        }
        // Gate opens only once the flow shows progress, so the progress state is emitted before
        // the failure; toList returns because sync() ends.
        val states = withTimeout(5_000) { holder.sync().onEach { if (it.isInProgress) gate.complete(Unit) }.toList() }
        // Exactly two states: running, then finished.
        assertEquals(listOf(true, false), states.map { it.isInProgress })
        assertTrue(states.last().error is IOException)
    }

    @Test
    fun launchSuspendCatchingRoutesResultFailureAndNeverReportsCancellation() = runBlocking {
        // SupervisorJob keeps one failing child from cancelling the scope and the launches after
        // it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val seen = mutableListOf<String>()
        // The block's result 2 goes to the success callback.
        scope.launchSuspendCatching({ v: Int -> seen += "ok $v" }, { seen += "fail ${it.message}" }) { 2 }.join()
        // The thrown IOException goes to the failure callback with its message.
        scope.launchSuspendCatching<Int>({ seen += "ok" }, { seen += "fail ${it.message}" }) { throw IOException("down") }.join()
        // Cancelling this job must not call onFailure, so "fail cancel" must never show up in
        // seen.
        val waiting = scope.launchSuspendCatching<Unit>(onFailure = { seen += "fail cancel" }) { awaitCancellation() }
        waiting.cancel()
        waiting.join()
        assertEquals(listOf("ok 2", "fail down"), seen)
        // Cancels the scope so nothing it launched outlives the test.
        scope.cancel()
    }
}
