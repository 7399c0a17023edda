/*
 * Holds one selectable answer: its number, kept as a string, and its description text.
 */
package ru.telvolin.support_chat

data class AnswerOption(
    val answerNumber: String,
    val description: String
)
