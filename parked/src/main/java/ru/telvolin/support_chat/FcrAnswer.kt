package ru.telvolin.support_chat

/**
 * Wraps a single chosen AnswerOption so it can travel as an FcrMarker.
 */
data class FcrAnswer(
    val answer: AnswerOption
) : ChatEventMarker2
