package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object DateFormatterHolderProvider : Function0<DateFormatterHolder> {

    /**
     * Each invoke builds a new holder around the container's ChatDateTimeHelper.
     */
    override fun invoke(): DateFormatterHolder =
        DateFormatterHolder(ConstantsHolder.container.resolve(typeOf<ChatDateTimeHelper>()) as ChatDateTimeHelper)
}
