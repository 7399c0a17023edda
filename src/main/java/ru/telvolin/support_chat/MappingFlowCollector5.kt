/*
 * Turns each emitted list of UnsupportedEntity into UnsupportedChatItem objects that keep id,
 * dialogId and sendAt, then emits the new list downstream. An empty list is passed on as empty.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector5(
    private val downstream: FlowCollector<Any?>,
    private val mapper: ChatUserConfig,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast checks only that the value is a List. An element of another type fails with
        // ClassCastException when it is read below.
        val entities =
            value as List<UnsupportedEntity>

        val domain = buildList<UnsupportedChatItem> {
            entities.forEach {
                val msg = UnsupportedChatItem(it.id, it.dialogId, it.sendAt)
                add(msg)
            }
        }
        downstream.emit(domain)
    }
}
