/*
 * Creates an OperatorFileMessageRepository from the container's database wrapper and user id, plus
 * the slave id when one is registered.
 */
package ru.telvolin.support_chat

import kotlin.reflect.typeOf
import ru.telvolin.support_chat.publicapi.SlaveId
import ru.telvolin.support_chat.publicapi.id.UserId

object ChatParamsFactory : Function0<OperatorFileMessageRepository> {
    override fun invoke(): OperatorFileMessageRepository {
        val local = ConstantsHolder.container
        val database = local.get(typeOf<ChatDatabaseWrapper>()) as ChatDatabaseWrapper
        val userId = local.get(typeOf<UserId>()) as UserId
        // find may give null here, and then the repository gets a null slave id.
        val slaveId = local.find(typeOf<SlaveId>()) as SlaveId?
        return OperatorFileMessageRepository(database, userId, slaveId?.id)
    }
}
