/*
 * Abstract base; the int constructor ignores its argument and delegates.
 */
package ru.telvolin.support_chat;

public abstract class ChatBase {
    public ChatBase(int i) {
        this();
    }

    public ChatBase() {
    }
}
