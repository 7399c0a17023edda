package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import java.util.concurrent.Callable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

// What the appeals use cases ask of the appeals repository: the stored list of the user and chat
// (slave id) as a flow, the first page from the network, and the rows written back.

/** The stored appeals, read again whenever the appeal table changes. */
@Suppress("UNCHECKED_CAST")
internal suspend fun AppealRepository.appealsFlowQuery(): Flow<List<Appeal>> =
    coroutineScope { AppealsFlowQuery(this@appealsFlowQuery).query(this) as Flow<List<Appeal>> }

/** Drops the stored appeals of the user and chat before a fresh first page is saved. */
internal suspend fun AppealRepository.prepareAppeals() = ClearCacheAction(this).clear()

/** The first page of appeals from the network source (SuccessResult of List<Appeal> or ErrorResult). */
internal suspend fun AppealRepository.getAppeals(): ResultWrapper = coroutineScope { ResultSuspendLambda(this@getAppeals)(this) }

/** Stores the loaded appeals (a row with the same key is replaced). */
internal suspend fun AppealRepository.saveItems(items: List<Appeal>) {
    val delegate = appealDaoDelegate
    val entities = items.map { delegate.toEntity(it) }
    CoroutinesRoom.execute(delegate.dao.database, true, Callable {
        delegate.dao.database.runInTransaction { delegate.dao.insertAdapter.insert(entities) }
    })
}

/** Writes the changed appeal over its stored row. */
internal suspend fun AppealRepository.saveAppeal(appeal: Appeal) {
    val delegate = appealDaoDelegate
    val entity = delegate.toEntity(appeal)
    CoroutinesRoom.execute(delegate.dao.database, true, Callable {
        delegate.dao.database.runInTransaction { delegate.dao.updateAdapter.handle(entity) }
    })
}

private fun AppealRepository2.toEntity(a: Appeal) = AppealEntity(
    userKey, a.id, slaveId, a.number, a.theme, a.createDate, a.estimationDate, a.status, a.serviceName,
    a.closeDate, a.terminationReasonCode, a.orderIndex, a.description, a.singleIncident, a.massIncident
)
