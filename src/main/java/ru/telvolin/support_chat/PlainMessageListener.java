/*
 * Stateless MessageListener with one shared INSTANCE; it adds no members.
 */
package ru.telvolin.support_chat;

public final class PlainMessageListener implements MessageListener {
    public static final PlainMessageListener INSTANCE = new PlainMessageListener();
}
