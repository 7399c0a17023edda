package ru.telvolin.support_chat

class ChatCallbackGetter(
    private val host: LazyDependencies
) : Function0<Any> {

    override fun invoke(): Any {
        // The cast throws ClassCastException unless lazyDependency6 holds a DraftStorage.
        val value = host.service.value
        return value
    }
}
