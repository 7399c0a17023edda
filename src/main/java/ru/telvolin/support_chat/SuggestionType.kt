/*
 * Three kinds of suggestion; their ordinals follow the declared order.
 */
package ru.telvolin.support_chat

enum class SuggestionType { TEXT, BUTTON, INLINEBUTTON }
