package ru.telvolin.support_chat;

public abstract class ChatItem {
    /**
     * The int argument is ignored; both constructors behave the same.
     */
    public ChatItem(int i) {
        this();
    }

    public ChatItem() {
    }

    public abstract String getTitle();

    public abstract boolean isEnabled();

    public abstract ItemState getState();

    public abstract long getTimestamp();
}
