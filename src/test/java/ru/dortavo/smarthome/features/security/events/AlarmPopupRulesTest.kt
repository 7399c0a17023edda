/*
 * Checks which alarm pop-ups SecurityEventsVmDelegate keeps open, using in-memory flows for the
 * alarms the server reports and the acknowledged ids, and an interactor whose disarm or
 * acknowledge throws. Each step changes a flow or sends an action, then gives the delegate's
 * coroutines turns before reading its state. The delegate runs in runBlocking's context, so it
 * shares the test's thread and only works while the test suspends. It is cancelled at the end so
 * its collectors stop with the test.
 */
package ru.dortavo.smarthome.features.security.events

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.security.events.model.Event
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventsVmDelegate
import ru.dortavo.smarthome.features.security.events.ui.SecurityEventsVmDelegateDiArgs
import ru.dortavo.smarthome.features.security.events.usecase.EventInteractor
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEvents

// Which alarm pop-ups stay open: an alarm the server stops reporting closes, an acknowledged one closes, and a failed
// disarm or acknowledgement keeps its pop-up with the error flagged for that event.
class AlarmPopupRulesTest {

    /**
     * Only the id varies between alarms, and the assertions compare ids, so the other arguments
     * stay fixed.
     */
    private fun smoke(id: String) = Event.SmokeDetected(id, "", null, "Smoke $id", "s1")

    @Test
    fun unreportedAndAcknowledgedAlarmsClose_aFailedDisarmFlagsItsEvent() = runBlocking {
        // The server starts by reporting alarms a and b.
        val reported = MutableStateFlow(setOf(smoke("a"), smoke("b")))
        // acknowledge adds to this set, and the delegate sees the change through
        // acknowledgedEventIds.
        val acknowledged = MutableStateFlow(emptySet<String>())
        val args = object : SecurityEventsVmDelegateDiArgs {
            override var getSecurityEvents: GetSecurityEvents = object : GetSecurityEvents { override fun invoke() = reported }
            override var eventInteractor: EventInteractor = object : EventInteractor {
                override val acknowledgedEventIds = acknowledged
                override suspend fun acknowledge(event: Event) { acknowledged.value += event.id }
                // Disarm always fails, so disarming c takes the error path.
                override suspend fun disarm(event: Event) = throw IllegalStateException("refused")
            }
            // The paths under test must not read resources; any read throws and fails the test.
            override var resources: ResourcesProvider
                get() = throw UnsupportedOperationException()
                set(_) = Unit
        }
        // Passing the test's coroutineContext runs the delegate on runBlocking's single thread.
        val delegate = SecurityEventsVmDelegate(coroutineContext, args)
        suspend fun state(): Pair<Set<String>, Set<String>> {
            // Twenty yields are a fixed allowance for the delegate's collectors to react on the
            // shared thread, not a wait on a condition.
            repeat(20) { yield() }
            // The result is the pair (ids shown, ids closed).
            return delegate.state.value.let { s -> s.showEvents.map { it.id }.toSet() to s.closeEvents.map { it.id }.toSet() }
        }
        assertEquals(setOf("a", "b") to emptySet<String>(), state())

        // a drops out and c appears, so a moves to the closed set and c is shown beside b.
        reported.value = setOf(smoke("b"), smoke("c"))
        assertEquals(setOf("b", "c") to setOf("a"), state())

        // Acknowledging b closes it next to a, leaving only c shown.
        delegate.handleAction(SecurityEventsVmDelegate.Action.Acknowledge(smoke("b")))
        assertEquals(setOf("c") to setOf("a", "b"), state())

        delegate.handleAction(SecurityEventsVmDelegate.Action.Disarm(smoke("c")))
        // Called only for its yields, so the failed disarm has settled before the state is read.
        state()
        assertEquals(true, delegate.state.value.hasError)
        assertEquals("c", delegate.state.value.lastActionEvent?.id)
        // The failed disarm leaves c's pop-up open.
        assertEquals(setOf("c"), delegate.state.value.showEvents.map { it.id }.toSet())
        delegate.cancel()
    }

    @Test
    fun aFailedAcknowledgeFlagsItsEvent_laterAlarmsStillPopUp() = runBlocking {
        val reported = MutableStateFlow(setOf(smoke("a")))
        val args = object : SecurityEventsVmDelegateDiArgs {
            override var getSecurityEvents: GetSecurityEvents = object : GetSecurityEvents { override fun invoke() = reported }
            override var eventInteractor: EventInteractor = object : EventInteractor {
                override val acknowledgedEventIds = MutableStateFlow(emptySet<String>())
                // Every acknowledgement fails, so acknowledging a sets the error with a as the
                // last action's event.
                override suspend fun acknowledge(event: Event) = throw java.io.IOException("storage")
                override suspend fun disarm(event: Event) = Unit
            }
            override var resources: ResourcesProvider
                get() = throw UnsupportedOperationException()
                set(_) = Unit
        }
        val delegate = SecurityEventsVmDelegate(coroutineContext, args)
        repeat(20) { yield() }
        delegate.handleAction(SecurityEventsVmDelegate.Action.Acknowledge(smoke("a")))
        repeat(20) { yield() }
        assertEquals(true, delegate.state.value.hasError)
        assertEquals("a", delegate.state.value.lastActionEvent?.id)

        // A new alarm b arrives while the error is still flagged. Both a and b must still be
        // shown.
        reported.value = setOf(smoke("a"), smoke("b"))
        repeat(20) { yield() }
        assertEquals(setOf("a", "b"), delegate.state.value.showEvents.map { it.id }.toSet())
        delegate.cancel()
    }
}
