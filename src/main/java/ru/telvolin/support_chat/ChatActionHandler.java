package ru.telvolin.support_chat;

/**
 * Declares an interface with no methods, so implementing it requires nothing.
 */
public interface ChatActionHandler {
}
