package ru.telvolin.support_chat

/**
 * Carries a NavigationTarget as a ChatBase value.
 */
internal class CommandAction(val command: NavigationTarget) : ChatBase()
