package ru.telvolin.support_chat

/**
 * The lambda reads permissionHandler on every call rather than capturing it once.
 */
private fun ChatReducerFactory(owner: SupportChatConfig) = { owner.permissionHandler }
