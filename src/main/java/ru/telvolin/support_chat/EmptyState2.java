/*
 * Member-free ChatSettingsProvider offered as a single shared INSTANCE.
 */
package ru.telvolin.support_chat;

public final class EmptyState2 implements ChatSettingsProvider {

    public static final EmptyState2 INSTANCE = new EmptyState2();

}
