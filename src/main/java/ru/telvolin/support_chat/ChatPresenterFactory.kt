/*
 * Chooses the appeals data source from the container's ProductId. The test product gets a mock
 * repository fed by MockAppealsProvider, and any other id gets AppealsRepositoryImpl2 backed by
 * AppealsNetworkApi. Both share the container's AppealMapper.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

/**
 * DI-фабрика для [AppealsRepository]. Для тестового продукта создаёт мок-репозиторий.
 */
object ChatPresenterFactory : () -> ChatDataSource2 {
    override fun invoke(): ChatDataSource2 {
        val c = ConstantsHolder.container
        val productId = (c.get(typeOf<ProductId>()) as ProductId).id
        val repo: ChatDataSource2 = if (productId == ProductType.TEST.id) {
            // ChatDebugSettings is optional here, because getOrNull lets the mock be built without
            // it.
            MockAppealsRepository(
                c.get(typeOf<MockAppealsProvider>()) as MockAppealsProvider,
                c.get(typeOf<AppealMapper>()) as AppealMapper,
                c.getOrNull(typeOf<ChatDebugSettings>()) as ChatDebugSettings?,
            )
        } else {
            AppealsRepositoryImpl2(
                c.get(typeOf<AppealsNetworkApi>()) as AppealsNetworkApi,
                c.get(typeOf<AppealMapper>()) as AppealMapper
            )
        }
        return repo
    }
}
