package ru.telvolin.support_chat;

public abstract class ChatItem2 {
    /**
     * The int argument is ignored; this only runs the no-argument constructor.
     */
    public ChatItem2(int i) {
        this();
    }

    public ChatItem2() {
    }

    public abstract long getCreatedAt();

    public abstract String getText();

    public abstract boolean isClosed();
}
