/*
 * Wraps one QuestionType value in a class that has no other state or behavior.
 */
package ru.telvolin.support_chat

class QuestionTypeHolder(val questionType: QuestionType)
