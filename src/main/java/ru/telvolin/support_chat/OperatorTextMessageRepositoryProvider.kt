/*
 * Creates an OperatorTextMessageRepository on each call. It uses the database wrapper and user id,
 * both resolved as required, plus the id of an optional SlaveId, which is passed as null when none
 * is registered.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.UserId

object OperatorTextMessageRepositoryProvider : () -> OperatorTextMessageRepository {
    override fun invoke() = OperatorTextMessageRepository(
        DependencyHolder.container.resolve<Any>(typeOf<ChatDatabaseWrapper>()) as ChatDatabaseWrapper,
        DependencyHolder.container.resolve(typeOf<UserId>()) as UserId,
        (DependencyHolder.container.resolveOrNull(typeOf<SlaveId>()) as SlaveId?)?.id
    )
}
