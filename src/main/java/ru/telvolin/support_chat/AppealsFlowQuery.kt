/*
 * Builds a Room flow of the appeal rows for the storage's user key and slave id, ordered by
 * order_index, and wraps it in MappingFlow2 with that storage.
 */
package ru.telvolin.support_chat

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.CoroutineScope

class AppealsFlowQuery(private val dataSource: AppealRepository) {

    suspend fun query(scope: CoroutineScope): MappingFlow2 {
        val storage = dataSource.appealDaoDelegate
        val userKey = storage.userKey
        val slaveId = storage.slaveId
        val dao = storage.dao
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM appeal WHERE user_key = ? AND slave_id = ? ORDER BY order_index",
            2
        )
        query.bindString(1, userKey)
        query.bindString(2, slaveId)
        // Listing the appeal table makes Room re-run the query whenever that table changes.
        val flow = CoroutinesRoom.createFlow(dao.database, false, arrayOf("appeal"), AppealListQuery(dao, query))
        return MappingFlow2(flow, storage)
    }
}
