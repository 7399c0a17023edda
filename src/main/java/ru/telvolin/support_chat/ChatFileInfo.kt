/*
 * Holds a file's id and optional text with an integer position.
 */
package ru.telvolin.support_chat

class ChatFileInfo(
    val position: Int,
    val id: String,
    val text: String?
)
