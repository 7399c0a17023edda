package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/** Formats the times of file messages received over the socket ([DateTimeFormatter2]). */
typealias FileMessageMapper = DateTimeFormatter2

object FileMessageMapperProvider : () -> FileMessageMapper {
    override fun invoke(): FileMessageMapper =
        FileMessageMapper(ConstantsHolder.container.resolve<Any>(typeOf<ChatDateTimeHelper>()) as ChatDateTimeHelper)
}
