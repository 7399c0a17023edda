package ru.telvolin.support_chat

/**
 * Фабрика-поставщик [HistoryNetworkApi].
 */
object ChatServiceFactory2 : () -> HistoryNetworkApi {
    override fun invoke(): HistoryNetworkApi {
        // Every dependency is required except logger, which comes from injectOrNull and may be
        // null. productId is taken out of the injected ProductId.
        return HistoryNetworkApi(
            httpClient = ConstantsHolder.inject(),
            gson = ConstantsHolder.inject(),
            logger = ConstantsHolder.injectOrNull(),
            platformInfoHolder = ConstantsHolder.inject(),
            idTokenCache = ConstantsHolder.inject(),
            userUrlConfig = ConstantsHolder.inject(),
            productId = ConstantsHolder.inject<ProductId>().id,
            valuePrefHolder = ConstantsHolder.inject()
        )
    }
}
