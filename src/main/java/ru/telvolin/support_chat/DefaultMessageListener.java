/*
 * MessageListener adding no members of its own, exposed as one shared INSTANCE.
 */
package ru.telvolin.support_chat;

public final class DefaultMessageListener implements MessageListener {

    public static final DefaultMessageListener INSTANCE = new DefaultMessageListener();

}
