/*
 * One client answer to a survey question, with its question and operation types.
 */
package ru.telvolin.support_chat

data class ClientSurveyAnswer(
    val id: String,
    val answer: String?, // Текст ответа
    val questionType: QuestionType,
    val surveyOperationType: ChatEventType,
)
