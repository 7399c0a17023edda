/*
 * Builds an OperatorImageMessageRepository from the ChatDatabaseWrapper and UserId resolved in
 * ConstantsHolder, plus the optional SlaveId's id, or null when resolveOrNull returns none.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.UserId

object SessionFactory : Function0<OperatorImageMessageRepository> {
    override fun invoke(): OperatorImageMessageRepository {
        val provider = ConstantsHolder.INSTANCE
        return OperatorImageMessageRepository(
            provider.resolve(typeOf<ChatDatabaseWrapper>()), provider.resolve(typeOf<UserId>()), provider.resolveOrNull<SlaveId>(typeOf<SlaveId>())?.id
        )
    }
}
