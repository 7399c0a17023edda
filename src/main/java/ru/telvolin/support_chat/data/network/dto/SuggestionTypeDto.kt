/*
 * Kinds of suggestion the server sends, kept under the names the JSON uses.
 */
package ru.telvolin.support_chat.data.network.dto

enum class SuggestionTypeDto { TEXT, BUTTON, INLINEBUTTON }
