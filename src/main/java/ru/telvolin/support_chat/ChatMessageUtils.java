package ru.telvolin.support_chat;

/**
 * Declares a final class with no fields, methods or constructors.
 */
public final class ChatMessageUtils {
}
