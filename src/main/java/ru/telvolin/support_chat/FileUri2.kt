package ru.telvolin.support_chat

/**
 * Обертка для строкового Uri.
 */
public class FileUri2(
    public val uri: String
)
