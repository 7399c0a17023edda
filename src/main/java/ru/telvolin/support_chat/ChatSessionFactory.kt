/*
 * Each call builds a new ClientFileRepository from the database and user id held in
 * ConstantsHolder.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.SlaveId

/**
 * Фабрика-поставщик [ClientFileRepository].
 */
object ChatSessionFactory : () -> ClientFileRepository {
    override fun invoke(): ClientFileRepository {
        // When injectOrNull returns null, the safe call passes a null slaveId instead of failing.
        return ClientFileRepository(
            database = ConstantsHolder.inject(),
            userId = ConstantsHolder.inject(),
            slaveId = ConstantsHolder.injectOrNull<SlaveId>()?.id
        )
    }
}
