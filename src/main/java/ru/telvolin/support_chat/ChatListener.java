package ru.telvolin.support_chat;

/**
 * Declares an empty interface with no methods, used only as a type.
 */
public interface ChatListener {
}
