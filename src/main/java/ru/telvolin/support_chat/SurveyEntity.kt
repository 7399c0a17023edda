package ru.telvolin.support_chat

/**
 * questionNumber and questionQuantity may be null, and equality compares every field.
 */
data class SurveyEntity(
    val userKey: String,
    val surveyId: String,
    val slaveId: String,
    val questionType: QuestionType,
    val question: String,
    val dateEnd: String,
    val questionNumber: Int?,
    val questionQuantity: Int?,
    val sendAt: Long,
    val isNew: Boolean,
    val status: MessageStatus,
)
