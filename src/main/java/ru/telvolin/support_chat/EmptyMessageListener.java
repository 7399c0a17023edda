/*
 * Stateless MessageListener with one shared INSTANCE; it adds no members.
 */
package ru.telvolin.support_chat;

public final class EmptyMessageListener implements MessageListener {
    public static final EmptyMessageListener INSTANCE = new EmptyMessageListener();
}
