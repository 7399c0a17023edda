/*
 * Stateless MessageListener with one shared instance.
 */
package ru.telvolin.support_chat;

public final class EmptyHandler implements MessageListener {
    public static final EmptyHandler INSTANCE = new EmptyHandler();
}
