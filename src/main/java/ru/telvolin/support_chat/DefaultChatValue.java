/*
 * Holds one shared ChatSettingsProvider instance and declares no members of its own.
 */
package ru.telvolin.support_chat;

public final class DefaultChatValue implements ChatSettingsProvider {
    public static final DefaultChatValue INSTANCE = new DefaultChatValue();
}
