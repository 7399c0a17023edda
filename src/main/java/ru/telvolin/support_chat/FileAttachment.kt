package ru.telvolin.support_chat

/**
 * Demo-chat event: a file (name, URL and size) the fake operator sends.
 */
class FileAttachment(
    val fileName: String,
    val url: String,
    val size: Long
) : ChatMarker7
