package ru.telvolin.support_chat;

/**
 * Final class implementing ChatSettingsProvider without declaring any members of its own.
 */
public final class ChatBindingStub implements ChatSettingsProvider {
}
