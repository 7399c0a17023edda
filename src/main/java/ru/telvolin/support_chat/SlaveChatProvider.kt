/*
 * Builds an AppealRepository2 from the ChatDi container. ChatDatabaseWrapper and UserId are
 * fetched through get, while SlaveId comes through getOrNull and only its id is passed on, so a
 * missing SlaveId gives a null slaveId.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.UserId
import kotlin.reflect.typeOf

object SlaveChatProvider : () -> AppealRepository2 {

    override fun invoke(): AppealRepository2 {
        val container = ChatDi.container
        val db: ChatDatabaseWrapper = container.get(typeOf<ChatDatabaseWrapper>()) as ChatDatabaseWrapper
        val userId: UserId = container.get(typeOf<UserId>()) as UserId
        val slaveId: SlaveId? = container.getOrNull(typeOf<SlaveId>()) as SlaveId?
        return AppealRepository2(
            db = db,
            userId = userId,
            slaveId = slaveId?.id
        )
    }

}
