/*
 * Brings stored data in line with a sync result. Locations missing from seenLocationIds are
 * deleted before the rest are upserted, while rooms are wiped and reinserted.
 */
package ru.dortavo.smarthome.features.location.data

import ru.dortavo.smarthome.core.database.location.LocationLocal
import ru.dortavo.smarthome.core.database.room.RoomLocal

internal suspend fun LocationsRepositoryImpl.syncLocationsTransaction(
    locals: ArrayList<LocationLocal>,
    seenLocationIds: ArrayList<String>,
    roomLocals: List<RoomLocal>,
) {
    locationDao.deleteIfNotIn(seenLocationIds)
    locationDao.insertOrUpdate(locals)

    roomDao.deleteAll()
    roomDao.insert(roomLocals)
}
