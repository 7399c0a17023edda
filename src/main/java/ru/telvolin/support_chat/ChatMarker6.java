package ru.telvolin.support_chat;

/**
 * Declares no members; ChatComponent exposes an implementation through getMarker.
 */
public interface ChatMarker6 {
}
