/*
 * Exposes the repository's appeals as a flow of AppealItem lists, running each emitted list
 * through the mapper.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

class AppealsFlowUseCase constructor(
    private val appealsRepository: AppealRepository,
    internal val appealsMapper: AppealMapper2
) : FlowUseCase<Unit, Flow<List<AppealItem>>> {
    override suspend fun execute(param: Unit): Flow<List<AppealItem>> {
        return appealsRepository.run {
            // Only obtaining the flow runs on IO; the mapping runs wherever the flow is collected.
            withContext(Dispatchers.IO) {
                appealsFlowQuery()
            }
        }.map { appealsMapper.mapAppeals(it) }
    }
}
