package ru.telvolin.support_chat;

public abstract class BaseStatusProvider extends ChatItem {
    public BaseStatusProvider() {
        super(0);
    }

    /**
     * The int argument is ignored. Both constructors pass 0 to ChatItem.
     */
    public BaseStatusProvider(int i) {
        this();
    }

    public abstract MessageStatus getStatus();
}
