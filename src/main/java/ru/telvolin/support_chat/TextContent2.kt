/*
 * A chat marker carrying plain text and a fromUser flag.
 */
package ru.telvolin.support_chat

class TextContent2(
    val text: String,
    val fromUser: Boolean
) : ChatMarker7
