/*
 * Wraps a single TextMessage so it can be passed wherever a ChatMarker is expected.
 */
package ru.telvolin.support_chat

/**
 * Equality, hashing and copy depend on message alone.
 */
data class ClientTextMsgUpdate(val message: TextMessage) : ChatMarker
