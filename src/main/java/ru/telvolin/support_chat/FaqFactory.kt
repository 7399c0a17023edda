package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.FaqUrl

/**
 * Фабрика-поставщик [ChatViewModelFactory2].
 */
object FaqFactory : () -> ChatViewModelFactory2 {
    override fun invoke(): ChatViewModelFactory2 {
        // Only faqUrlProvider may be absent, and it is then null. The product id and FAQ url are
        // taken out of their injected holders.
        return ChatViewModelFactory2(
            productId = ConstantsHolder.inject<ProductId>().id,
            faqUrlProvider = ConstantsHolder.injectOrNull(),
            faqUrl = ConstantsHolder.inject<FaqUrl>().url,
            supportAppMetrica = ConstantsHolder.inject()
        )
    }
}
