package ru.telvolin.support_chat

class SupportRepositoryProvider(val owner: LazyDependencies) : () -> ChatRepositoryImpl {
    override fun invoke(): ChatRepositoryImpl {
         // Reads owner.chatRepository on every call, deferring creation to first invoke.
         return owner.chatRepository.value
    }
}
