/*
 * Holds one survey answer; id is a nullable Long, and every other field is a required String.
 */
package ru.telvolin.support_chat

class SurveyAnswer(
    @JvmField val id: Long?,
    @JvmField val surveyId: String,
    @JvmField val userKey: String,
    @JvmField val slaveId: String,
    @JvmField val answerNumber: String,
    @JvmField val description: String,
)
