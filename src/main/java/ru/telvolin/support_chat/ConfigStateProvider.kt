package ru.telvolin.support_chat

/**
 * Returns owner.chatDatabase.value on each call, not a value captured at construction.
 */
class ConfigStateProvider(private val owner: LazyDependencies) : () -> ChatDatabaseWrapper {
    override fun invoke(): ChatDatabaseWrapper = owner.chatDatabase.value
}
