/*
 * Passes on a transformed flow: each value emitted is cast to a list of SystemMessageEntity, and
 * each entity is copied into a SystemMessage3 before the list goes to the wrapped collector.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class CommandListMapper(
    private val collector: FlowCollector<Any?>,
    private val mapper: MessageDbWriter,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val typeList = (value as List<SystemMessageEntity>).map { entity ->
            SystemMessage3(entity.id, entity.dialogId, entity.sendAt, entity.isNew, entity.commandType)
        }
        collector.emit(typeList)
    }
}
