/*
 * Builds a new MessageDbWriter on each call from values resolved by type in
 * ConstantsHolder.INSTANCE.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf

import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.UserId

object ChatSessionProvider : () -> MessageDbWriter {
    override fun invoke(): MessageDbWriter {
        val param = ConstantsHolder.INSTANCE
        // ChatDatabaseWrapper and UserId are required, but SlaveId is looked up with
        // resolveOrNull, so its id is null when none is registered.
        return MessageDbWriter(
            param.resolve(typeOf<ChatDatabaseWrapper>()) as ChatDatabaseWrapper,
            param.resolve(typeOf<UserId>()) as UserId,
            (param.resolveOrNull(typeOf<SlaveId>()) as SlaveId?)?.id
        )
    }

}
