package ru.telvolin.support_chat

/**
 * Marked ChatEvent.Transient, unlike ChatEvent.Data events such as OperatorDocProgress.
 */
data class NpsAnswer(
    val answer: String
) : ChatEvent.Transient
