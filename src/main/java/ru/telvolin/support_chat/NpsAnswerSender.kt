/*
 * Sends an NPS survey answer through the chat repository. The request's answer is wrapped with a
 * fresh random id, the NPS question type and the ANSWER event type.
 */
package ru.telvolin.support_chat

import java.util.UUID

/**
 * Отправляет ответ на NPS-опрос.
 */
public class NpsAnswerSender(
    private val chatRepository: ChatRepository,
    private val idGenerator: ChatConstants
) : UseCase<NpsRequest, Unit> {

    override suspend fun execute(request: NpsRequest) {
        // идентификатор ответа - случайный UUID
        val answer = ClientSurveyAnswer(
            UUID.randomUUID().toString(),
            request.answer,
            QuestionType.NPS,
            ChatEventType.ANSWER
        )
        chatRepository.sendSurveyAnswer(answer)
    }
}
