/*
 * Collects chat item events and error state while the fragment itself is at least STARTED. The
 * SampledFlowCollector is started again on each return to STARTED and cancelled when the fragment
 * drops below it.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class FlowCollector2(
    private val host: ChatFragment,
    private val internalEvents: SharedFlow<List<ChatItem>>,
    private val internalState: StateFlow<ChatError>,
) {
    /**
     * Suspends until the host's lifecycle is destroyed.
     */
    suspend fun collect() {
        host.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SampledFlowCollector(internalEvents, internalState, host)()
        }
    }
}
