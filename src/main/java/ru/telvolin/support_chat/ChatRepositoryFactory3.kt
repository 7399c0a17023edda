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
            DefaultSupportConfigProvider(defaultSupportConfig = injector.resolve<Any>(typeOf<ServiceConfigProvider>()) as ServiceConfigProvider)
        } else {
            // Every product other than the test one reads its config through SupportConfigNetworkApi.
            SupportConfigRepository(
                    supportConfigApi = injector.resolve<Any>(typeOf<SupportConfigNetworkApi>()) as SupportConfigNetworkApi,
                    mapper = injector.resolve<Any>(typeOf<ChatLibraryMarker>()) as ChatLibraryMarker,
            )
        }
    }
}
