package ru.telvolin.support_chat

/** The host's app version as the chat's requests send it (a null version when none was set). */
class UserDataWrapperGetter(private val owner: LazyDependencies) : () -> UserDataWrapper {
    override fun invoke(): UserDataWrapper = owner.appVersion.value
}
