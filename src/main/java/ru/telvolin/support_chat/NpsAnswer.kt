package ru.telvolin.support_chat

/**
 * A survey action of the chat screen, like closing a survey.
 */
data class NpsAnswer(
    val answer: String
) : SurveyAction
