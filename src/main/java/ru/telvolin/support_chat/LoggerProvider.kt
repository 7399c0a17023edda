/*
 * Builds a SocketEventMapper from the container's date-time helper and file utils, which must be
 * present. It also takes an optional ChatLogger, which is passed as null when absent.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.interfaces.ChatLogger

object LoggerProvider : () -> Any? {
    override fun invoke(): Any? {
        val container = ConstantsHolder.container
        val chatFileUtils = container.get(typeOf<ChatFileUtils>()) as ChatFileUtils
        val dateTimeHelper = container.get(typeOf<ChatDateTimeHelper>()) as ChatDateTimeHelper
        val logger = container.getOrNull(typeOf<ChatLogger>()) as ChatLogger?
        return SocketEventMapper(
            dateTimeHelper,
            chatFileUtils,
            logger
        )
    }
}
