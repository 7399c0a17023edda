/*
 * Saves and deletes a user's bot buttons in the chat database, keyed by the user's guid and the
 * chat id. savePayloads turns one BotButtons message into ButtonEntity rows and hands them to the
 * DAO's transactional write. deletePayload binds the same keys into a statement taken from the
 * DAO's updateDao and runs it in its own blocking transaction.
 */
package ru.telvolin.support_chat

import androidx.sqlite.db.SupportSQLiteStatement
import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * Хранилище кнопок бота пользователя в БД
 *
 * @property userKey ключ пользователя
 * @property slaveId идентификатор чата, пустая строка если не задан
 * @property dao [TransactionalMessageDao]
 */
class PayloadStorage(
    database: ChatDatabaseWrapper,
    userId: UserId,
    chatId: String?
) {
    internal val userKey: String = userId.guid
    internal val slaveId: String = chatId ?: ""
    /**
     * The cast runs at construction; a DAO of another type throws ClassCastException here.
     */
    internal val dao: TransactionalMessageDao = database.transactionalMessageDao as TransactionalMessageDao

    /**
     * Сохранение кнопок
     */
    suspend fun savePayloads(botButtons: BotButtons) {
        // Each button gets its list position: buttons [A, B] yield entities with index 0 and 1.
        // Both share botButtons' id, sendAt and isNew. Null buttons gives null, and nothing is
        // written.
        val validate: List<ButtonEntity>? = botButtons.buttons?.mapIndexed { index: Int, item ->
            ButtonEntity(
                index,
                userKey,
                botButtons.id,
                slaveId,
                null,
                item.text,
                item.link,
                botButtons.sendAt,
                botButtons.isNew
            )
        }
        // A new ArrayList copy is passed; an empty button list still reaches the DAO with an empty
        // list.
        validate?.let { list: List<ButtonEntity> ->
            dao.performInTransaction(ArrayList(list), userKey, slaveId)
        }
    }

    /**
     * Удаление кнопки
     */
    fun deletePayload(payloadId: String): Unit {
        val daoImpl = dao
        // Room checks that this blocking write is not running inside a suspending transaction.
        daoImpl.database.assertNotSuspendingTransaction()
        val statement: SupportSQLiteStatement = daoImpl.updateDao.acquire()
        // The bind order must match the statement's placeholders: 1 is payloadId, 2 is userKey, 3
        // is slaveId.
        statement.bindString(1, payloadId)
        statement.bindString(2, userKey)
        statement.bindString(3, slaveId)
        try {
            daoImpl.database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                daoImpl.database.setTransactionSuccessful()
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran; an exception from
                // executeUpdateDelete rolls the change back.
                daoImpl.database.endTransaction()
            }
        } finally {
            // The statement is always returned to updateDao, even on failure, so later acquires
            // can reuse it.
            daoImpl.updateDao.release(statement)
        }
    }
}
