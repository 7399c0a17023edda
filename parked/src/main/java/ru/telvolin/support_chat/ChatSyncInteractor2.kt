package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatSyncInteractor2(private val chatRepository: ChatRepository) : SuspendUseCase<ServiceDaoInsertAction> {

    override suspend fun execute(params: ServiceDaoInsertAction) {
        // The fields map by position: label, repository and key become the three flags.
        val settings = AuthMessageSettings(
            params.label,
            params.repository,
            params.key
        )

        // Any other ChatRepository implementation fails this cast.
        val repository = chatRepository as ChatRepositoryImpl
        // The session start runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            StartChatSessionLambda(repository, settings).invoke()
        }
    }
}
