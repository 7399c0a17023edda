/*
 * Marks whether a ClientSurveyAnswerDto answers a survey question or closes it.
 */
package ru.telvolin.support_chat.data.network.dto

enum class SurveyOperationTypeDto { ANSWER, CLOSE }
