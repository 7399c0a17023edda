package ru.telvolin.support_chat

import kotlin.reflect.typeOf

object RepositoryFactory4 : () -> ChatTimeFormatter2 {
    /**
     * Each call builds a new ChatTimeFormatter2 with the container's ChatDateTimeHelper.
     */
    override fun invoke() =
        ChatTimeFormatter2(dateTimeHelper = ServiceLocator.container.get(typeOf<ChatDateTimeHelper>()) as ChatDateTimeHelper)

}
