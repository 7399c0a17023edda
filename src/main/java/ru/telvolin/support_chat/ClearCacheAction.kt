package ru.telvolin.support_chat

/**
 * Класс, представляющий действие по очистке записи кэша диалога.
 *
 * [holder] - объект хранения диалога и его сообщений.
 */
class ClearCacheAction(private val holder: AppealRepository) {
    suspend fun clear() {
        val delegate = holder.appealDaoDelegate
        // The dialog is addressed by user key and slave id together, both read from the same
        // delegate; the close runs in one Room transaction.
        androidx.room.CoroutinesRoom.execute(
            delegate.dao.database,
            true,
            CloseDialogCallable(delegate.dao, delegate.userKey, delegate.slaveId)
        )
    }
}
