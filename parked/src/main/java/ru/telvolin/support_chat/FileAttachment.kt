package ru.telvolin.support_chat

/**
 * Holds a file's name, URL and size as a file message item.
 */
class FileAttachment(
    val fileName: String,
    val url: String,
    val size: Long
) : ChatMessageItem.Message.MessageText.MessageFileItem
