/*
 * Implements the rooms repository on top of a local room DAO and a REST client. Reads and the
 * tracking flow come only from the local database, mapped to domain rooms. Create, rename and
 * delete call the server first and change the local copy only after that call returns. Reordering
 * does it the other way round: it writes locally first, sends the order to the server, and on any
 * failure writes back the previously stored order.
 */
package ru.dortavo.smarthome.features.rooms.data

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.dortavo.smarthome.core.data.remote.model.PostRoomRequest
import ru.dortavo.smarthome.core.data.remote.model.PutRoomItemRequest
import ru.dortavo.smarthome.core.data.remote.model.PutRoomRequest
import ru.dortavo.smarthome.core.database.room.RoomDao
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.rooms.data.mapper.toDomain
import ru.dortavo.smarthome.features.rooms.data.mapper.toLocal
import ru.dortavo.smarthome.features.rooms.data.remote.RoomRest
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.rooms.domain.RoomsExceptions
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository

@PerFeature
class RoomsRepositoryImpl @Inject constructor(
    private val roomDao: RoomDao,
    private val roomRest: RoomRest,
) : RoomsRepository {
    override suspend fun getRoom(id: String): Room? {
        return roomDao.getRoom(id)?.toDomain()
    }

    override suspend fun getRooms(locationId: String): List<Room> {
        return roomDao.getRoomsByLocationId(locationId).map { it.toDomain() }
    }

    /**
     * Each list the DAO flow emits is turned into domain rooms, so collectors see local changes
     * made by the other methods here.
     */
    override fun trackRooms(locationId: String): Flow<List<Room>> {
        return roomDao.trackRoomsByLocationId(locationId)
            .map {
                it.map { it.toDomain() }
            }
    }

    override suspend fun createRoom(locationId: String, roomName: String, roomOrder: Int?): Room {
        val result = try {
            val remote = roomRest.createRoomsByLocationId(locationId, PostRoomRequest(roomName, roomOrder))
            roomDao.insert(remote.toLocal(locationId))
            remote
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            throw RoomsExceptions.mapErrorFrom(ex)
        }

        // The returned room is built from the server response, not read back from the database.
        return result.toDomain()
    }

    override suspend fun deleteRoomById(locationId: String, roomId: String) {
        roomRest.deleteRoomById(locationId, roomId)
        // The local row is removed only after the server call returns; if that call throws, the
        // row stays and the exception is not mapped.
        roomDao.delete(id = roomId, locationId = locationId)
    }

    override suspend fun deleteInLocation(locationId: String) {
        // Local-only: nothing is sent to the server.
        roomDao.deleteInLocation(locationId)
    }

    override suspend fun saveRoomById(locationId: String, roomId: String, roomName: String, roomOrder: Int?) {
        try {
            roomRest.saveRoomById(
                locationId = locationId,
                roomId = roomId,
                body = PutRoomRequest(
                    roomName = roomName,
                    order = roomOrder,
                )
            )
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            throw RoomsExceptions.mapErrorFrom(ex)
        }

        // Reached only when the server call succeeded, so a failed save leaves the local row
        // unchanged.
        roomDao.update(roomId, locationId, roomName, roomOrder)
    }

    override suspend fun saveRoomsOrder(locationId: String, listOrders: List<Pair<Room, Int>>) {
        // A snapshot of the stored order, used for rollback; a room whose order is null is
        // restored with order 0.
        val roomsOld = roomDao.getRoomsByLocationId(locationId)
            .map { it to (it.order ?: 0) }
        if (listOrders == roomsOld) return

        // Because the local write comes first, trackRooms collectors see the new order while the
        // request runs.
        try {
            roomDao.updateRoomsOrder(
                locationId = locationId,
                listOrders = listOrders.map { (old, order) -> old.toLocal(locationId) to order }
            )
            roomRest.changeRoomsByLocationId(
                locationId = locationId,
                body = listOrders.map { (room, order) ->
                    PutRoomItemRequest(
                        roomId = room.id,
                        roomName = room.name,
                        order = order
                    )
                }
            )
        } catch (ex: Throwable) {
            // Restore the previous local order if saving fails
            roomDao.updateRoomsOrder(
                locationId = locationId,
                listOrders = roomsOld
            )
            // Unlike create and save, the original exception is rethrown unmapped, and
            // cancellation also triggers the rollback.
            throw ex
        }
    }

    override suspend fun deleteAll() {
        roomDao.deleteAll()
    }

    override suspend fun insert(locationId: String, list: List<Room>) {
        // Local-only: each room is stored under the given location id.
        roomDao.insert(list.map { it.toLocal(locationId) })
    }
}
