package ru.telvolin.support_chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// loads the stored client's message, emits its id if it has just been delivered and saves the new state
class LoadAndNotifyLambda(
    private val owner: ChatRepository,
    private val mark: ClientTextUpdate
) {
    suspend operator fun invoke() {
        // The stored copy is read before saving, so it still holds the previous status.
        val msgEntity = withContext(Dispatchers.IO) { FileLookupLambda(owner, mark.message.id)() as TextMessage? }
        // A missing stored message counts as not delivered, so the delivered id is emitted once.
        if (msgEntity?.status != MessageStatus.DELIVERED && mark.message.status == MessageStatus.DELIVERED) {
            owner.eventFlow.emit(mark.message.id)
        }
        owner.clientTextMessageDao.save(mark.message)
    }
}
