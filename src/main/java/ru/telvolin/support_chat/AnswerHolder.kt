package ru.telvolin.support_chat

/**
 * Wraps one answer option and holds no other state.
 */
internal class AnswerHolder(
    val answer: AnswerOption
)
