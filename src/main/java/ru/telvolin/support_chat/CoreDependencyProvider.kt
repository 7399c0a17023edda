package ru.telvolin.support_chat

/** Builds the chat's router (LazyDependencies keeps the one instance). */
object CoreDependencyProvider : () -> ChatConfig {
    override fun invoke() = ChatConfig()
}
