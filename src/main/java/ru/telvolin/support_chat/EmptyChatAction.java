/*
 * Stateless MessageListener shared through its single INSTANCE; it declares no members of its own.
 */
package ru.telvolin.support_chat;

public final class EmptyChatAction implements MessageListener {
    public static final EmptyChatAction INSTANCE = new EmptyChatAction();
}
