/*
 * Forwards the values of a StateFlow to a collector only while the owner is at least STARTED.
 */
package ru.telvolin.support_chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class LifecycleFlowCollector3(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: StateFlow<Any?>,
    private val collector: FlowCollector<Any?>
) {

    suspend fun collect() {
        // repeatOnLifecycle cancels collection on stop and restarts it on start, so the collector
        // gets the current value again after each restart. This call suspends until the lifecycle
        // is destroyed.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect(collector)
        }
    }
}
