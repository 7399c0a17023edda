package ru.telvolin.support_chat;

public abstract class BaseComponent extends ChatItem {

    /**
     * Always passes 0 to ChatItem, whichever constructor is used.
     */
    public BaseComponent() {
        super(0);
    }

    // the int argument is ignored
    public BaseComponent(int i) {
        this();
    }

}
