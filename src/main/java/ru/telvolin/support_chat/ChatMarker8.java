/*
 * Empty marker interface; implementers share only its type.
 */
package ru.telvolin.support_chat;

public interface ChatMarker8 {
}
