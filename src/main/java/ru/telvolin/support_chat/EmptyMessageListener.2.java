package ru.telvolin.support_chat;

public final class EmptyMessageListener implements MessageListener {

    /**
     * Single shared instance; the class holds no state.
     */
    public static final EmptyMessageListener INSTANCE = new EmptyMessageListener();

}
