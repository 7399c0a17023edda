package ru.telvolin.support_chat

object ApiClientFactory : () -> UnreadCountApi {

    override fun invoke(): UnreadCountApi {
        // Only the logger may be missing; every other dependency must resolve. A new client is
        // built per call.
        return UnreadCountApi(
            httpClient = ConstantsHolder.resolve(),
            gson = ConstantsHolder.resolve(),
            chatLogger = ConstantsHolder.resolveOrNull(),
            httpLoggingHelper = ConstantsHolder.resolve(),
            chatUrlConfig = ConstantsHolder.resolve(),
            productId = ConstantsHolder.resolve<ProductId>().id,
            idTokenCache = ConstantsHolder.resolve()
        )
    }
}
