/*
 * Creates a ClientTextMessageRepository on each call from resolved dependencies; when
 * resolveOrNull finds no SlaveId, null is passed instead of its id.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.UserId

object ClientTextMessageRepositoryProvider : () -> ClientTextMessageRepository {
    override fun invoke(): ClientTextMessageRepository {
        return ClientTextMessageRepository(
            ConstantsHolder.resolve(),
            ConstantsHolder.resolve<UserId>(),
            ConstantsHolder.resolveOrNull<SlaveId>()?.id
        )
    }
}
