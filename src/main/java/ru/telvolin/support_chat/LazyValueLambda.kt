package ru.telvolin.support_chat

/** The support-config repository that SupportSdk registers as ChatApi, built once by LazyDependencies. */
class LazyValueLambda(private val owner: LazyDependencies) : () -> ChatApi {
    override fun invoke(): ChatApi = owner.serviceBundle.value
}
