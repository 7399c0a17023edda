/*
 * Suspending callable that forwards to the repository's getOrCreateDialog and returns its result.
 */
package ru.telvolin.support_chat

class ChatLoadLambda(private val repository: ChatRepositoryImpl) {
    suspend operator fun invoke() = repository.getOrCreateDialog()
}
