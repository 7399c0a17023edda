/*
 * Declares an empty marker interface with no methods, for types to implement.
 */
package ru.telvolin.support_chat;

public interface ChatCallbackMarker {
}
