/*
 * Supplies a fresh array of nulls, one slot per flow, on each call.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow

class FlowArrayFactory(val flows: Array<out Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}
