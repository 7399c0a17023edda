/*
 * Builds the chat socket from dependencies registered in ConstantsHolder and chooses the
 * implementation by product id. When the registered ProductId matches the TEST product type's id,
 * it creates a DemoSupportChat from the receiver registrar, dispatchers, date helper, constants
 * and file utilities. Any other id yields a ChatSocketListener wired with Gson, the file transfer
 * client, mappers, the token cache, the socket factory and user data. Every invoke builds a new
 * instance, and nothing is cached here.
 */
package ru.telvolin.support_chat

import com.google.gson.Gson
import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.Referrer
import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.ProductType
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger
import ru.telvolin.support_chat.publicapi.settings.ChatDebugSettings

object ChatComponentFactory :
    Function0<ChatSocket> {
    /**
     * resolve fetches the dependencies that are passed as non-null arguments; resolveOrNull, cast
     * to a nullable type, fetches those passed as nullable ones, such as the logger and debug
     * settings.
     */
    override fun invoke(): ChatSocket {
        // This single container supplies every dependency in both branches.
        val container = ConstantsHolder.INSTANCE

        // Only the id string of the ProductId is kept, and it alone decides the branch below.
        val productId = (container.resolve(
            type = typeOf<ProductId>()
        ) as ProductId).id

        // For example, when the registered ProductId carries ProductType.TEST.id, the demo branch
        // runs and none of the else branch's network dependencies are resolved, so they are never
        // requested in that case.
        return if (productId == ProductType.TEST.id) {
            // debugSettings and logger arrive as null when those types were never registered.
            DemoSupportChat(
                demoTestReceiver = container.resolve(
                    type = typeOf<ChatEventReceiverRegistrar>()
                ) as ChatEventReceiverRegistrar,
                debugSettings = container.resolveOrNull(
                    type = typeOf<ChatDebugSettings>()
                ) as ChatDebugSettings?,
                dispatchers = container.resolve(
                    type = typeOf<DispatchersProvider>()
                ) as DispatchersProvider,
                dateTimeHelper = container.resolve(
                    type = typeOf<ChatDateTimeHelper>()
                ) as ChatDateTimeHelper,
                idGenerator = container.resolve(
                    type = typeOf<ChatConstants>()
                ) as ChatConstants,
                chatFileUtils = container.resolve(
                    type = typeOf<ChatFileUtils>()
                ) as ChatFileUtils,
                logger = container.resolveOrNull(
                    type = typeOf<ChatLogger>()
                ) as ChatLogger?
            )
        } else {
            // SlaveId and Referrer are optional. When absent, null is passed for slaveId and
            // userId (the referrer the socket's authentication message carries) rather than their
            // id or source. productId is resolved a second time, the
            // same way as above.
            ChatSocketListener(
                gson = container.resolve(
                    type = typeOf<Gson>()
                ) as Gson,
                logger = container.resolveOrNull(
                    type = typeOf<ChatLogger>()
                ) as ChatLogger?,
                fileApi = container.resolve(
                    type = typeOf<FileTransferClient>()
                ) as FileTransferClient,
                socketEventMapper = container.resolve(
                    type = typeOf<SocketEventMapper>()
                ) as SocketEventMapper,
                imageMessageMapper = container.resolve(
                    type = typeOf<DateFormatterHolder>()
                ) as DateFormatterHolder,
                fileMessageMapper = container.resolve(
                    type = typeOf<DateTimeFormatter2>()
                ) as DateTimeFormatter2,
                messageReadMapper = container.resolve(
                    type = typeOf<ChatMessageUtils>()
                ) as ChatMessageUtils,
                idTokenRepository = container.resolve(
                    type = typeOf<IdTokenCache>()
                ) as IdTokenCache,
                slaveId = (container.resolveOrNull(
                    type = typeOf<SlaveId>()
                ) as SlaveId?)?.id,
                socketFactory = container.resolve(
                    type = typeOf<ChatWebSocketFactory>()
                ) as ChatWebSocketFactory,
                idGenerator = container.resolve(
                    type = typeOf<ChatConstants>()
                ) as ChatConstants,
                productId = (container.resolve(
                    type = typeOf<ProductId>()
                ) as ProductId).id,
                userDataWrapper = container.resolve(
                    type = typeOf<UserDataWrapper>()
                ) as UserDataWrapper,
                userId = (container.resolveOrNull(
                    type = typeOf<Referrer>()
                ) as Referrer?)?.source
            )
        }
    }
}
