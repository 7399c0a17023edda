/*
 * Pairs a survey entity with its answer options, which may be null.
 */
package ru.telvolin.support_chat

data class SurveyWithAnswerOptions(
    val survey: SurveyEntity,
    val answers: List<AnswerOption>?
)
