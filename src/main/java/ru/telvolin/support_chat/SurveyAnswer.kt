package ru.telvolin.support_chat

/**
 * id is nullable, so an answer can exist without an assigned id.
 */
class SurveyAnswer(
    val id: Long?,
    val surveyId: String,
    val userKey: String,
    val slaveId: String,
    val answerNumber: String,
    val description: String,
)
