/*
 * MessageListener with no members of its own beyond a shared static instance.
 */
package ru.telvolin.support_chat;

public final class NoOpCallback implements MessageListener {
    public static final NoOpCallback instance;

    static {
        instance = new NoOpCallback();
    }
}
