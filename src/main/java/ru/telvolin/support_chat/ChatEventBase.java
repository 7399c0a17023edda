/*
 * Abstract EventSink base whose int constructor ignores its argument and delegates to the
 * no-argument one.
 */
package ru.telvolin.support_chat;

public abstract class ChatEventBase implements EventSink {
    public ChatEventBase(int ignored) {
        this();
    }

    public ChatEventBase() {}
}
