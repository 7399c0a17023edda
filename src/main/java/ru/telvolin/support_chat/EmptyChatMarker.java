/*
 * Stateless ChatMarker implementation, shared through the single public INSTANCE field.
 */
package ru.telvolin.support_chat;

public final class EmptyChatMarker implements ChatMarker {

    public static final EmptyChatMarker INSTANCE = new EmptyChatMarker();

}
