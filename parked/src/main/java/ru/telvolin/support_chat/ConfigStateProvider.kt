package ru.telvolin.support_chat

/**
 * Returns owner.mutableDatabase on each call, not a value captured at construction.
 */
class ConfigStateProvider(private val owner: LazyDependencies) : () -> ChatDatabaseWrapper {
    override fun invoke(): ChatDatabaseWrapper = owner.mutableDatabase
}
