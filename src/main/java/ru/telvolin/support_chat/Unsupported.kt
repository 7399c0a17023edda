/*
 * Chat marker that wraps an unsupported chat item.
 */
package ru.telvolin.support_chat

data class Unsupported(
    val message: UnsupportedChatItem
) : ChatMarker
