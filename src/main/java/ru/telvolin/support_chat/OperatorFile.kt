package ru.telvolin.support_chat

/**
 * Operator file payload
 */
data class OperatorFile(val message: FileMessage) : ChatMarker
