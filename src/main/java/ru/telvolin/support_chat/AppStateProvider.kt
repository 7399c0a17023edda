package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.interfaces.PermissionHandler

/**
 * The lambda reads permissionHandler on every call rather than capturing it once.
 */
private fun ChatReducerFactory(owner: SupportChatConfig) = { owner.permissionHandler }

/** Gives the host's permission handler, read from the config on every call. */
class AppStateProvider(private val owner: SupportChatConfig) : () -> PermissionHandler? {
    override fun invoke(): PermissionHandler? = owner.permissionHandler
}
