package ru.telvolin.support_chat

object LoggerProviderFactory : () -> ChatErrorMapper {

    override fun invoke(): ChatErrorMapper {
        // The logger may be absent; the mapper then receives null.
        return ChatErrorMapper(ConstantsHolder.resolveOrNull())
    }
}
