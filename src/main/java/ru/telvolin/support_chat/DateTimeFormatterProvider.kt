package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object DateTimeFormatterProvider : () -> Any? {

    override fun invoke(): Any? {
        // Builds a new formatter on each call. The cast throws if the located object is not a
        // ChatDateTimeHelper.
        return DateTimeFormatter2(dateTimeHelper = ServiceLocator.get(typeOf<ChatDateTimeHelper>()) as ChatDateTimeHelper)
    }

}
