/*
 * Pairs a message id with a new isNew flag and status.
 */
package ru.telvolin.support_chat

data class UpdateStatusPatch(val messageId: String, val isNew: Boolean,
val status: MessageStatus) : ChatMarker
