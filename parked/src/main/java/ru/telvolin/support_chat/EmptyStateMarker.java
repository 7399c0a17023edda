/*
 * Stateless StateMarker implementation, shared through the single public INSTANCE field.
 */
package ru.telvolin.support_chat;

public final class EmptyStateMarker implements StateMarker {

    public static final EmptyStateMarker INSTANCE = new EmptyStateMarker();

}
