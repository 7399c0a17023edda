/*
 * Converts survey question types between the network enum and the domain enum, one constant to its
 * namesake in each direction.
 */
package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.QuestionType

/**
 * Both whens have no else branch, so a new constant in either enum will not compile until it is
 * mapped here.
 */
fun QuestionTypeDto.toDomain(): QuestionType = when (this) {
    QuestionTypeDto.NPS -> QuestionType.NPS
    QuestionTypeDto.FCR -> QuestionType.FCR
    QuestionTypeDto.MESSAGE -> QuestionType.MESSAGE
}

fun QuestionType.toDto(): QuestionTypeDto = when (this) {
    QuestionType.NPS -> QuestionTypeDto.NPS
    QuestionType.FCR -> QuestionTypeDto.FCR
    QuestionType.MESSAGE -> QuestionTypeDto.MESSAGE
}
