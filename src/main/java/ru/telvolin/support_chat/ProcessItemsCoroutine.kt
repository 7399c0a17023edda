/*
 * Runs DeleteAllCallable in a Room transaction, then saves each configured service one by one, so
 * saving starts only after the delete completes.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom

class ProcessItemsCoroutine(
    private val owner: SupportRepository,
    private val source: SupportConfig
) {
    suspend fun run() {
        // The cast throws ClassCastException if the delegate holds any other DAO type.
        val dao = owner.serviceDaoDelegate.dao as CommonMessageDao
        CoroutinesRoom.execute(dao.database, true, DeleteAllCallable(dao))
        source.services.forEach { owner.serviceDaoDelegate.saveService(it) }
    }
}
