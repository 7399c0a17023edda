/*
 * Builds a new MessageDao as the UserSession on each call from ConstantsHolder. The database
 * wrapper and UserId must be registered, while SlaveId is optional and passes a null id when it is
 * absent.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.UserId

object UserSessionFactory :
    Function0<UserSession> {
    override fun invoke(): UserSession {
        val container = ConstantsHolder.INSTANCE
        return MessageDao(
            database = container.resolve(
                type = typeOf<ChatDatabaseWrapper>()
            ) as ChatDatabaseWrapper,
            userId = container.resolve(
                type = typeOf<UserId>()
            ) as UserId,
            slaveId = (container.resolveOrNull(
                type = typeOf<SlaveId>()
            ) as SlaveId?)?.id
        )
    }
}
