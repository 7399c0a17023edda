package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Marks a shown system message as no longer new (system_message.is_new = 0). */
class SendDraftUseCase(private val chatRepository: ChatRepository) : ChatProcessor<String, Unit> {
    override suspend fun process(param: String) {
        withContext(Dispatchers.IO) { ServiceDaoInsertAction(chatRepository, param)() }
    }
}
