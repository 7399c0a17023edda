package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

// Marks the active dialog as closed and stores it again.
class CacheInsertLambda(
    private val repository: ChatRepositoryImpl
) {
    suspend operator fun invoke() {
        val activeDialog = repository.dialogDao.loadActiveDialog()
        // Without an active dialog, nothing is written.
        if (activeDialog != null) {
            val upd = activeDialog.copy(isDialogClosed = true)
            val dialogDao = repository.dialogDao
            // The user and context ids come from the dao, not from the loaded dialog.
            val entity = DialogEntity(
                dialogDao.userId,
                upd.id,
                dialogDao.contextId,
                upd.timestamp,
                upd.isDialogClosed,
                upd.isSynced,
                DialogExtraEntity(upd.extra?.first, upd.extra?.second)
            )
            val dao = dialogDao.dao as DialogDao_Impl
            // Runs the replace as a suspending call inside a Room transaction.
            CoroutinesRoom.execute(dao.db, true, DialogReplaceCallable(dao, entity))
        }
    }
}
