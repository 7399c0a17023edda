/*
 * Maps suggestion kinds between the network enum and the domain enum, one to one, in both
 * directions.
 */
package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.SuggestionType

/**
 * The when expressions have no else branch, so adding a kind to either enum forces both mappings
 * to be updated.
 */
fun SuggestionTypeDto.toDomain(): SuggestionType = when (this) {
    SuggestionTypeDto.TEXT -> SuggestionType.TEXT
    SuggestionTypeDto.BUTTON -> SuggestionType.BUTTON
    SuggestionTypeDto.INLINEBUTTON -> SuggestionType.INLINEBUTTON
}

fun SuggestionType.toDto(): SuggestionTypeDto = when (this) {
    SuggestionType.TEXT -> SuggestionTypeDto.TEXT
    SuggestionType.BUTTON -> SuggestionTypeDto.BUTTON
    SuggestionType.INLINEBUTTON -> SuggestionTypeDto.INLINEBUTTON
}
