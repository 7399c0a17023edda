/*
 * Chat marker that wraps one SystemMessage3 value as its message.
 */
package ru.telvolin.support_chat

data class SystemMessage(val message: SystemMessage3) : ChatMarker
