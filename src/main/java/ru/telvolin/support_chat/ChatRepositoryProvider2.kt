/*
 * Exposes the chat repository's event flow, unchanged, through a use case that takes no input.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.Flow

class ChatRepositoryProvider2(
    private val chatRepository: ChatRepository
) : NoInParamUseCase<Flow<EventUpdate>> {
    override fun invoke(params: Unit): Flow<EventUpdate> = chatRepository.eventFlow
}
