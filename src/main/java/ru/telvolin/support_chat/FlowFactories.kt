/*
 * Creates flows: a state flow that starts with an empty value holder, and a throttled view of a
 * shared flow.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.sample

fun createStateFlow(): MutableStateFlow<ValueHolder> = MutableStateFlow(ValueHolder(null))

@OptIn(FlowPreview::class)
fun MutableSharedFlow<Any?>.timedFlow(): Flow<Any?> {
    return flow {
        // Emits only the latest value from each 10-second window.
        emitAll(this@timedFlow.sample(10000L))
    }
}
