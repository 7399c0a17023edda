package ru.telvolin.support_chat

/**
 * Wraps a single chosen AnswerOption so it can travel as a ChatEventMarker2.
 */
data class FcrAnswer(
    val answer: AnswerOption
) : ChatEventMarker2
