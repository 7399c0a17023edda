/*
 * Turns each Boolean from a flow into a loop. While the value is true, it sends an ONLINE holder
 * to the owner's view model every 60 seconds.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class OnlineStatusCollector(private val owner: ChatFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        pollOnlineStatus(value)
    }

    /** Пока статус активен, раз в минуту отправляет статус ONLINE */
    suspend fun pollOnlineStatus(status: Boolean) {
        // The status never changes inside the loop. True runs until the coroutine is cancelled;
        // false returns at once.
        while (status) {
            owner.viewModel.onlineStatusEmitter.emit(FileStatusHolder(AttachmentData.ONLINE))
            delay(60000L)
        }
    }
}
