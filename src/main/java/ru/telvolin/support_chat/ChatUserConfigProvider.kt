/*
 * Assembles a ChatUserConfig from the shared container. The database and user id are required
 * lookups, while the label is the SlaveId's id, or null when none is registered.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.UserId

object ChatUserConfigProvider : () -> Any? {
    override fun invoke(): Any? {
        val container = ConstantsHolder.container
        return ChatUserConfig(
            database = container.get<Any>(typeOf<ChatDatabaseWrapper>()) as ChatDatabaseWrapper,
            userId = container.get(typeOf<UserId>()) as UserId,
            label = (container.getOrNull(typeOf<SlaveId>()) as SlaveId?)?.id
        )
    }
}
