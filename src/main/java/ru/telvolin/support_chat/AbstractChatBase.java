/*
 * Abstract event sink base whose int constructor ignores its argument.
 */
package ru.telvolin.support_chat;

public abstract class AbstractChatBase implements EventSink {
    public AbstractChatBase() {
    }

    public AbstractChatBase(int i) {
        this();
    }
}
