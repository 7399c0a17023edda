/*
 * Stores the user's FCR survey answer as a service message of type ANSWER under a fresh random id.
 */
package ru.telvolin.support_chat

import java.util.UUID

class SendFcrAnswerUseCase(
    private val chatRepository: ChatRepository,
    private val idGenerator: ChatConstants
) : ChatProcessor<AnswerHolder, Unit> {

    override suspend fun process(answer: AnswerHolder) {
        // Generated on each call, so no two answers share an id.
        val localId = UUID.randomUUID().toString()
        val fcrAnswer = ClientSurveyAnswer(
            id = localId,
            answer = answer.answer.answerNumber,
            questionType = QuestionType.FCR,
            surveyOperationType = ChatEventType.ANSWER
        )
        chatRepository.storeServiceMessage(fcrAnswer)
    }
}
