/*
 * Carries one operator file message as a chat marker value.
 */
package ru.telvolin.support_chat

data class OperatorFileUpdate(val message: FileMessage) : ChatMarker
