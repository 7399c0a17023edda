/*
 * Flow collector that casts each emitted value to a list of Appeal, maps it through the use case's
 * appealsMapper and re-emits the result downstream.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

class FileListCollector(
    private val downstream: FlowCollector<Any?>,
    private val mapper: AppealsFlowUseCase
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val providers = value as List<*>
        downstream.emit(mapper.appealsMapper.mapAppeals(providers as List<Appeal>))
    }

}
