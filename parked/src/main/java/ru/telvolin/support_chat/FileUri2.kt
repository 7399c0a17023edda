package ru.telvolin.support_chat

/**
 * Обертка для строкового Uri.
 */
public class FileUri(
    public val uri: String
)
