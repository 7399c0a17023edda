/*
 * Empty interface with no members; implementing it only marks a type.
 */
package ru.telvolin.support_chat;

public interface ChatEvent {
}
