package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartChatUseCase(private val chatRepository: ChatRepository) : ParamUseCase<StartChatParams> {

    override suspend fun execute(params: StartChatParams) {
        // The fields map by position to the three flags.
        val settings = AuthMessageSettings(
            params.hasUserMessage,
            params.forceRestart,
            params.isUserVpnEnabled
        )

        // Any other ChatRepository implementation fails this cast.
        val repository = chatRepository as ChatRepositoryImpl
        // The session start runs on the IO dispatcher.
        withContext(Dispatchers.IO) {
            StartChatSessionLambda(repository, settings).invoke()
        }
    }

    /** Starts the chat session (see [execute]). */
    suspend fun start(params: StartChatParams) = execute(params)
}
