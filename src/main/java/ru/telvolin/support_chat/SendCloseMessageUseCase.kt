/*
 * Sends a CLOSE survey answer for the input's question type, with a fresh random UUID as id and
 * null as the second field. The answer is sent only after a repository task has finished on the IO
 * dispatcher.
 */
package ru.telvolin.support_chat

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendCloseMessageUseCase(
    private val chatRepository: ChatRepository,
    private val idGenerator: ChatConstants
) : ChatProcessor<QuestionTypeHolder, Unit> {

    suspend fun sendCloseMessage(input: QuestionTypeHolder) {
        val repositoryImpl = chatRepository as ChatRepositoryImpl
        // withContext suspends until RepositoryIoTask finishes, and its result is discarded.
        withContext(Dispatchers.IO, RepositoryIoTask(repositoryImpl))
        val id = UUID.randomUUID().toString()
        chatRepository.sendSurveyAnswer(
            ClientSurveyAnswer(
                id,
                null,
                input.questionType,
                ChatEventType.CLOSE
            )
        )
    }

    override suspend fun process(input: QuestionTypeHolder) {
        throw NullPointerException()
    }
}
