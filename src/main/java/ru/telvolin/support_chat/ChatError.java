/*
 * Marker type for chat errors; it declares no members.
 */
package ru.telvolin.support_chat;

public interface ChatError {
}
