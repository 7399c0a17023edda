/*
 * One shared MessageListener instance that adds no members of its own.
 */
package ru.telvolin.support_chat;

public final class EmptyCeSingleton implements MessageListener {
    public static final EmptyCeSingleton INSTANCE = new EmptyCeSingleton();
}
