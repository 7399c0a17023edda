package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.id.ProductType

/**
 * The result is typed Any, so callers must cast it to whichever config source type they expect.
 */
object ChatRepositoryFactory3 : () -> ChatResultProvider {
    override fun invoke(): ChatResultProvider {
        val injector = ConstantsHolder.INSTANCE
        // The test product gets its config from a local provider instead of the API
        return if (injector.resolve<ProductId>(typeOf<ProductId>()).id == ProductType.TEST.id) {
            DefaultSupportConfigProvider(defaultSupportConfig = injector.resolve<Any>(typeOf<ConfigProvider>()))
        } else {
            // Every product other than the test one reads its config through ConfigApi.
            SupportConfigRepository(
                    configApi = injector.resolve<Any>(typeOf<ConfigApi>()),
                    chatLibraryMarker = injector.resolve<Any>(typeOf<ChatLibraryMarker>()),
            )
        }
    }
}
