/*
 * Passes a value downstream only when more than intervalMillis have passed since the last
 * forwarded one, which the shared LongRef records. Other values are dropped.
 */
package ru.telvolin.support_chat

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ThrottledFlowCollector(
    private val lastEmitTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val now = System.currentTimeMillis()
        if (now - lastEmitTime.element > intervalMillis) {
            lastEmitTime.element = now
            downstream.emit(value)
        }
    }
}
