package ru.telvolin.support_chat

/**
 * Класс, представляющий действие по очистке записи кэша диалога.
 *
 * [holder] - объект хранения диалога и его сообщений.
 */
class ClearCacheAction(private val holder: AppealRepository) {
    suspend fun clear() {
        val delegate = holder.appealDaoDelegate
        // The dialog is addressed by user id and appeal id together, both read from the same
        // delegate.
        delegate.dao.closeDialog(delegate.userId, delegate.appealId)
    }
}
