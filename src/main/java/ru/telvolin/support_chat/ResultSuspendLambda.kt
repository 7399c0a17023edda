/*
 * A suspend function that ignores its coroutine scope and returns the result of the repository
 * network source's observeAll.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.CoroutineScope

class ResultSuspendLambda(
    private val repository: AppealRepository
) : suspend (CoroutineScope) -> ResultWrapper {
    public override suspend operator fun invoke(scope: CoroutineScope): ResultWrapper {
        return repository.networkSource.observeAll()
    }
}
