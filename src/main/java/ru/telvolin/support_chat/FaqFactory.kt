/*
 * Each call builds a new FaqViewModelFactory from ConstantsHolder and unwraps the product id and
 * FAQ URL from their holders.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.FaqUrl

/**
 * Фабрика-поставщик [FaqViewModelFactory].
 */
object FaqFactory : () -> FaqViewModelFactory {
    override fun invoke(): FaqViewModelFactory {
        // Only the URL provider is optional. The product id, URL and metrica are taken with
        // inject.
        return FaqViewModelFactory(
            productId = ConstantsHolder.inject<ProductId>().id,
            faqUrlProvider = ConstantsHolder.injectOrNull(),
            faqUrl = ConstantsHolder.inject<FaqUrl>().url,
            supportAppMetrica = ConstantsHolder.inject()
        )
    }
}
