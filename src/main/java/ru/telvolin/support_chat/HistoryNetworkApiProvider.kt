/*
 * Each call assembles a new HistoryNetworkApi from the HTTP client, Gson, exception mapping,
 * token, URL and user data held in ConstantsHolder.
 */
package ru.telvolin.support_chat

/**
 * Фабрика-поставщик [HistoryNetworkApi].
 */
object HistoryNetworkApiProvider : () -> HistoryNetworkApi {
    override fun invoke(): HistoryNetworkApi {
        // Only the logger is taken with injectOrNull. The product id is unwrapped from its
        // ProductId holder.
        return HistoryNetworkApi(
            httpClient = ConstantsHolder.inject(),
            gson = ConstantsHolder.inject(),
            logger = ConstantsHolder.injectOrNull(),
            exceptionMapper = ConstantsHolder.inject(),
            idTokenRepository = ConstantsHolder.inject(),
            urlProvider = ConstantsHolder.inject(),
            productId = ConstantsHolder.inject<ProductId>().id,
            userDataWrapper = ConstantsHolder.inject()
        )
    }
}
