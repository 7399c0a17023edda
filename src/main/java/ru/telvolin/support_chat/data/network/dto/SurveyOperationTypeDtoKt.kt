/*
 * Converts survey actions between the network enum and the domain enum, matching the two constants
 * by name.
 */
package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.SurveyOperationType

/**
 * Neither when has an else branch, so a new action in either enum will not compile until it is
 * added to both mappings.
 */
fun SurveyOperationTypeDto.toDomain(): SurveyOperationType = when (this) {
    SurveyOperationTypeDto.ANSWER -> SurveyOperationType.ANSWER
    SurveyOperationTypeDto.CLOSE -> SurveyOperationType.CLOSE
}

fun SurveyOperationType.toDto(): SurveyOperationTypeDto = when (this) {
    SurveyOperationType.ANSWER -> SurveyOperationTypeDto.ANSWER
    SurveyOperationType.CLOSE -> SurveyOperationTypeDto.CLOSE
}
