/*
 * Maps each emitted list of AppealEntity rows to Appeal models through the mapper and emits the
 * mapped list downstream in the same order.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector6(
    private val downstream: FlowCollector<List<Appeal>>,
    private val mapper: AppealRepository2,
) : FlowCollector<List<AppealEntity>> {
    override suspend fun emit(value: List<AppealEntity>) {
        downstream.emit(
            value.map { entity -> mapper.toAppeal(entity) },
        )
    }
}
