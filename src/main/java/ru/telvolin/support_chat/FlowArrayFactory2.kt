package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow

/**
 * Each call allocates a new array with one slot per flow; no flow is read.
 */
class FlowArrayFactory2(private val flows: Array<Flow<*>>): Function0<Array<out List<*>?>> {
    override fun invoke(): Array<out List<*>?> = arrayOfNulls<List<*>>(flows.size) // Initially all flows have null values
}
