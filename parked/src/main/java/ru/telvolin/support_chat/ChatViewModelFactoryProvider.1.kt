package ru.telvolin.support_chat

private object ChatViewModelFactoryProvider : () -> Any? {
    /**
     * The factory is returned as Any?, so callers must cast it.
     */
    override fun invoke(): Any? = ConstantsHolder.get<ChatViewModelFactory>()
}
