package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted list of [OperatorFileMessageEntity] items to domain [OperatorFile]
 * items and passes the result downstream.
 */
private class MappingFlowCollector3(
    private val downstream: FlowCollector<List<OperatorFile>>,
    private val mapper: OperatorFileMessageRepository,
) : FlowCollector<List<OperatorFileMessageEntity>> {

    /**
     * Maps the whole list on every emission, so an empty list is passed downstream as an empty
     * list.
     */
    override suspend fun emit(value: List<OperatorFileMessageEntity>) {
        downstream.emit(value.map(mapper::toDomain))
    }
}
