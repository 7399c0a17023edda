package ru.telvolin.support_chat

/**
 * Wraps a single chosen AnswerOption so it can travel as a SurveyAction.
 */
data class FcrAnswer(
    val answer: AnswerOption
) : SurveyAction
