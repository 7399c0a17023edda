package ru.telvolin.support_chat

// Marks the active dialog as closed and stores it again.
class CacheInsertLambda(
    private val repository: ChatRepository
) {
    suspend operator fun invoke() {
        val activeDialog = repository.dialogDao.loadActiveDialog()
        // Without an active dialog, nothing is written.
        if (activeDialog != null) {
            val upd = activeDialog.copy(isClosed = true)
            val dialogDao = repository.dialogDao
            // The user key and slave id come from the dao, not from the loaded dialog.
            val entity = DialogEntity(
                dialogDao.userKey,
                upd.id,
                dialogDao.slaveId,
                upd.startAt,
                upd.isClosed,
                upd.isValuated,
                upd.operator?.let { OperatorEntity(it.name, it.photoUrl) }
            )
            // The insert replaces the stored row (same user key, id and slave id).
            dialogDao.dao.insertDialog(entity)
        }
    }
}
