/*
 * Chooses the chat remote source from the shared ConstantsHolder container, and each call builds a
 * new instance.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.ProductType

/**
 * Фабрика для создания зависимостей чата.
 */
object ChatDependencyFactory : () -> ChatRemoteSource {

    override fun invoke(): ChatRemoteSource {
        val container = ConstantsHolder.INSTANCE
        val productId = container.resolve<ProductId>()
        // Only the TEST product id gets the mock history source, and every other id gets the
        // network-backed appeals repository.
        return if (productId.id == ProductType.TEST.id) {
            MockChatHistorySource(
                debugSettings = container.resolveOrNull(),
                mapper = container.resolve(),
                mockDateSource = container.resolve()
            )
        } else {
            AppealsRepositoryImpl(
                historyNetworkApi = container.resolve(),
                messageMapper = container.resolve()
            )
        }
    }
}
