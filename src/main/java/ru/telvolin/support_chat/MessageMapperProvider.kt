/*
 * Builds a new MessageMapper on each call from the ConstantsHolder injector. The date helper and
 * file utils are required, while the logger is looked up with resolveOrNull and cast to a nullable
 * type, so it may be null.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

object MessageMapperProvider : () -> MessageMapper {
    override fun invoke(): MessageMapper {
        val injector = ConstantsHolder.INSTANCE
        return MessageMapper(
                dateTimeHelper = injector.resolve<Any>(typeOf<ChatDateTimeHelper>()) as ChatDateTimeHelper,
                chatFileUtils = injector.resolve(typeOf<ChatFileUtils>()),
                chatLogger = injector.resolveOrNull<Any>(typeOf<ChatLogger>()) as ChatLogger?,
        )
    }
}
