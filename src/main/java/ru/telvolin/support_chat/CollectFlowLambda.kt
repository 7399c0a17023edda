/*
 * Collects the owner's watched appeals flow into a ListCollector, suspending until that flow ends.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class CollectFlowLambda(private val owner: AppealsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        owner.watchAppealsUseCase.execute(Unit).collect(ListCollector(owner))
    }
}
