package ru.telvolin.support_chat;

/**
 * Declares no members and serves only as a type.
 */
public interface ChatMarkerBase {
}
