/*
 * Type of a survey question, returned with each ClientSurveyAnswerDto the client sends.
 */
package ru.telvolin.support_chat.data.network.dto

enum class QuestionTypeDto { NPS, FCR, MESSAGE }
