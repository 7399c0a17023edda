/*
 * Two kinds of survey operation: answering it, or closing it.
 */
package ru.telvolin.support_chat

enum class SurveyOperationType { ANSWER, CLOSE }
