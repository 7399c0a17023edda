package ru.telvolin.support_chat

/**
 * Holds only the raw text string.
 */
internal class TextContent(val text: String): MessageListener
