/*
 * Holds one input string as an immutable value with data-class equality.
 */
package ru.telvolin.support_chat

data class InputUiState(val input: String)
