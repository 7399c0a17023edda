package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncChatUseCase(private val chatRepository: ChatRepository) : ChatProcessor<Unit, Unit> {

    override suspend fun process(param: Unit) {
        val dispatcher = Dispatchers.IO
        // Closing the survey locally (its rows removed) runs on the IO dispatcher, so a caller on the
        // main thread is not blocked.
        withContext(dispatcher, RepositoryIoTask(chatRepository))
    }
}
