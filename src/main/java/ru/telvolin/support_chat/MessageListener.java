/*
 * Declares no members, so it serves only as a type.
 */
package ru.telvolin.support_chat;

public interface MessageListener {
}
