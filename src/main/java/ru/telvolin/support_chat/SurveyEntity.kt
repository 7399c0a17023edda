/*
 * Holds one survey question for a user key and slave id, with its type, text, end date, optional
 * number and count, send time, new flag and status.
 */
package ru.telvolin.support_chat

data class SurveyEntity(
    @JvmField val userKey: String,
    @JvmField val surveyId: String,
    @JvmField val slaveId: String,
    @JvmField val questionType: QuestionType,
    @JvmField val question: String,
    @JvmField val dateEnd: String,
    @JvmField val questionNumber: Int?,
    @JvmField val questionQuantity: Int?,
    @JvmField val sendAt: Long,
    @JvmField val isNew: Boolean,
    @JvmField val status: MessageStatus,
)
