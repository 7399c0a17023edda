/*
 * Builds a new ClientImageMessageRepository per call from two resolved dependencies and the
 * SlaveId's id, which is null when no SlaveId is registered.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.SlaveId

object ChatParamsProvider : () -> ClientImageMessageRepository {

    override fun invoke(): ClientImageMessageRepository {
        val c = ConstantsHolder.INSTANCE
        return ClientImageMessageRepository(c.resolve(), c.resolve(), c.resolveOrNull<SlaveId>()?.id)
    }
}
