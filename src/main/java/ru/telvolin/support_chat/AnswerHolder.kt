/*
 * Holds a single answer option in an immutable wrapper.
 */
package ru.telvolin.support_chat

class AnswerHolder(
    val answer: AnswerOption
)
