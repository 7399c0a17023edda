/*
 * Four question kinds: NPS, FCR and a plain message.
 */
package ru.telvolin.support_chat

enum class QuestionType { NPS, FCR, MESSAGE }
