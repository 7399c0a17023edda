/*
 * Builds a new AppealMapper on each call, using the container's ChatDateFormatter.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

/**
 * DI-фабрика для [AppealMapper].
 */
object UseCaseFactory : () -> AppealMapper {
    override fun invoke(): AppealMapper =
        AppealMapper(ConstantsHolder.container.get<Any>(typeOf<ChatDateFormatter>()) as ChatDateFormatter)
}
