/*
 * Singleton AbstractChatBase state, built through the int constructor with 0.
 */
package ru.telvolin.support_chat;

public final class DefaultEmptyState extends AbstractChatBase {
    public static final DefaultEmptyState INSTANCE = new DefaultEmptyState();

    public DefaultEmptyState() {
        super(0);
    }
}
