/*
 * Keeps a Room cache of locations, rooms, devices and favourite scripts in step with the REST API,
 * and exposes that cache as flows of domain objects. Sync methods fetch remote models, map them to
 * local entities and domain models, and write them inside appDatabase transactions. Per-location
 * writes delete and then reinsert the child rows. The current location id is stored through
 * featuresPreferencesStore. Sync and cache removal re-pick that id when it no longer names a
 * cached location, preferring the OWNER role and then the first entry. Tracking methods switch on
 * that id, so observers follow whichever location is current.
 */
package ru.dortavo.smarthome.features.location.data

import androidx.room.withTransaction
import java.time.Instant
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import ru.dortavo.smarthome.core.data.remote.mappers.toDomain
import ru.dortavo.smarthome.core.data.remote.model.ChangeLocationNameRequest
import ru.dortavo.smarthome.core.data.remote.model.CreateLocationRequest
import ru.dortavo.smarthome.core.data.remote.model.toDomain
import ru.dortavo.smarthome.core.data.remote.model.toLocal
import ru.dortavo.smarthome.core.database.AppDatabase
import ru.dortavo.smarthome.core.database.device.DeviceDao
import ru.dortavo.smarthome.core.database.device.DeviceLocal
import ru.dortavo.smarthome.core.database.location.FavouriteScriptDao
import ru.dortavo.smarthome.core.database.location.LocationDao
import ru.dortavo.smarthome.core.database.location.LocationLocal
import ru.dortavo.smarthome.core.database.location.LocationWithRelationsLocal
import ru.dortavo.smarthome.core.database.room.RoomDao
import ru.dortavo.smarthome.core.database.room.RoomLocal
import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.bottom.BottomNavigationManager
import ru.dortavo.smarthome.core.utils.lang.onIO
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRemote
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.location.data.mapper.toDomain
import ru.dortavo.smarthome.features.location.data.mapper.toLocal
import ru.dortavo.smarthome.features.location.data.remote.LocationRemote
import ru.dortavo.smarthome.features.location.data.remote.LocationRest
import ru.dortavo.smarthome.features.location.domain.Location
import ru.dortavo.smarthome.features.location.domain.LocationWithDevices
import ru.dortavo.smarthome.features.location.domain.LocationWithRelations
import ru.dortavo.smarthome.features.location.domain.LocationWithRooms
import ru.dortavo.smarthome.features.location.domain.LocationsAndMemberships
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.data.mapper.toDomain
import ru.dortavo.smarthome.features.rooms.data.mapper.toLocal
import ru.dortavo.smarthome.features.rooms.data.remote.RoomRemote

@PerFeature
class LocationsRepositoryImpl @Inject constructor(
    internal val locationDao: LocationDao,
    internal val locationRest: LocationRest,
    internal val enablementPlatformRepository: EnablementPlatformRepository,
    internal val roomDao: RoomDao,
    internal val deviceDao: DeviceDao,
    internal val scriptDao: FavouriteScriptDao,
    internal val appDatabase: AppDatabase,
    internal val featuresPreferencesStore: FeaturesPreferencesStore,
    internal val bottomNavigationManager: BottomNavigationManager,
) : LocationsRepository {

    /**
     * Reads and writes are delegated to featuresPreferencesStore.locationId, so every assignment
     * below goes to the preferences store rather than to a field.
     */
    override var currentLocationId: String? by featuresPreferencesStore.locationId

    /**
     * Runs on onIO and makes one remote call for all locations and memberships, then rebuilds the
     * cache and returns domain lists built from the response.
     */
    override suspend fun syncLocations(): LocationsAndMemberships = onIO {
        val response = locationRest.getLocations()

        // The profile badge is on exactly when the response has at least one membership.
        bottomNavigationManager.setProfileBadgeState(response.memberships.isNotEmpty())

        val memberships = response.memberships.map { it.toDomain() }

        val locations = mutableListOf<LocationLocal>()
        val locationsIds = mutableListOf<String>()
        val rooms = mutableListOf<RoomLocal>()
        val locationWithRooms = mutableListOf<LocationWithRooms>()
        // A single pass fills four lists. Each room is converted with its parent's id, so room
        // rows stay linked to the location that listed them.
        response.locations.forEach { locationRemote ->
            locations.add(locationRemote.toLocal())
            locationsIds.add(locationRemote.id)
            rooms.addAll(locationRemote.rooms.map { roomRemote -> roomRemote.toLocal(locationRemote.id) })
            locationWithRooms.add(
                LocationWithRooms(
                    location = locationRemote.toDomain(),
                    rooms = locationRemote.rooms.map { roomRemote -> roomRemote.toDomain() },
                ),
            )
        }

        // Если текущий location не в списке, переключаем на OWNER'ский или первый по списку.
        val currentId = currentLocationId
        // Example: the current id is "b" and the server returns [a(MEMBER), c(OWNER)], so the id
        // becomes "c". With no OWNER it becomes "a". With an empty list it becomes null.
        if (currentId == null || locations.none { it.id == currentId }) {
            currentLocationId = locations.firstOrNull { it.role == "OWNER" }?.id
                ?: locations.firstOrNull()?.id
        }

        // All cache writes for the full list happen in one Room transaction, so they apply
        // together or not at all.
        appDatabase.withTransaction {
            syncLocationsTransaction(ArrayList(locations), ArrayList(locationsIds), rooms)
        }
        // The result is built from the server response, not reread from the cache.
        LocationsAndMemberships(locationWithRooms, memberships)
    }

    override fun trackCurrentLocationId(): Flow<String?> = featuresPreferencesStore.trackLocationId()

    /**
     * flatMapLatest drops the previous location's flow whenever the id changes. A null id emits a
     * single null instead of querying the DAO.
     */
    override fun trackCurrentLocation(): Flow<Location?> = trackCurrentLocationId()
        .flatMapLatest { locationId ->
            if (locationId == null) return@flatMapLatest flowOf(null)
            trackLocation(locationId)
        }

    /**
     * distinctUntilChanged suppresses consecutive equal values, for example when the DAO re-emits
     * a row whose mapped content did not change.
     */
    override fun trackCurrentLocationWithDevices(): Flow<LocationWithDevices?> = trackCurrentLocationId()
        .flatMapLatest { locationId ->
            if (locationId == null) return@flatMapLatest flowOf(null)
            trackLocationWithDevices(locationId)
        }
        .distinctUntilChanged()

    override fun trackLocations(): Flow<List<Location>> = locationDao.trackLocations()
        .map { locations -> locations.map { it.toDomain() } }

    /**
     * This is a direct DAO read on the caller's thread with no onIO switch, unlike the suspend
     * methods.
     */
    override fun getLocationsCache(): List<Location> = locationDao.getLocations()
        .map { it.toDomain() }

    override fun trackLocationsWithDevices(): Flow<List<LocationWithDevices>> =
        locationDao.trackLocationsWithDevices()
            .map { list -> list.map { it.toDomain() } }
            .distinctUntilChanged()

    override fun trackLocationWithDevices(id: String): Flow<LocationWithDevices?> =
        locationDao.trackLocationWithDevices(id).map { it?.toDomain() }

    /**
     * Returns null, and drops the location from the cache, when the server answers with
     * HttpNotFoundException. Coroutine cancellation and every other failure are rethrown to the
     * caller.
     */
    override suspend fun syncLocation(id: String): LocationWithRelations? {
        val remote = runCatching {
            locationRest.getLocationById(id)
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable
        }.getOrElse { throwable ->
            if (throwable is SmartHomeExceptions.HttpNotFoundException) {
                null
            } else {
                throw throwable
            }
        }

        // If the location is found, it is stored with all its relations and mapped to domain. If
        // it is not found, it is removed from the cache and the method returns early, so the
        // catalog sync below is skipped.
        val location = remote?.let { put(it).toDomain() } ?: run {
            removeLocationFromCache(id)
            null
        } ?: return null

        // The subscriptions catalog is refreshed only after a location was successfully stored.
        enablementPlatformRepository.syncSubscriptionsCatalog()
        return location
    }

    override fun trackLocation(id: String): Flow<Location?> = locationDao.trackLocation(id)
        .map { it?.toDomain() }

    /**
     * Takes only the first emission of the DAO flow. The result is null when the row is absent or
     * has no sync time.
     */
    override suspend fun getLastSyncLocationTime(id: String): Instant? =
        locationDao.trackLocation(id).firstOrNull()?.lastSyncTime

    override suspend fun createLocation(
        locationName: String,
    ): Location = onIO {
        val remote = locationRest.createLocation(CreateLocationRequest(locationName, null))
        // Only the location row is written here. The new location's rooms, devices and scripts are
        // not cached by this call.
        locationDao.insertOrUpdate(remote.toLocal())
        remote.toDomain()
    }

    override suspend fun deleteLocation(locationId: String) {
        onIO {
            // The remote delete runs first. If it throws, the cache and the current id are left
            // unchanged.
            locationRest.deleteLocation(locationId)
            removeLocationFromCache(locationId)
        }
    }

    /**
     * Either id may be null. The cache is cleared only when locationId is given.
     */
    override suspend fun leaveLocation(membershipId: String?, locationId: String?) {
        onIO {
            locationRest.leaveLocation(membershipId, locationId)
            locationId?.let { removeLocationFromCache(it) }
        }
    }

    override suspend fun changeLocationName(
        locationId: String,
        newName: String,
    ) {
        onIO {
            val response = locationRest.changeLocationName(
                locationId,
                ChangeLocationNameRequest(newName),
            )
            // The name returned by the server must match the requested one. On a mismatch the
            // exception is thrown before the DAO update, so the cache keeps the old name.
            if (response.name != newName) {
                throw IllegalStateException("New location name was not applied")
            }
            locationDao.changeLocationName(locationId, newName)
        }
    }

    /**
     * Replaces everything cached for one location with the remote snapshot and returns the local
     * entities that were written.
     */
    private suspend fun put(
        location: LocationRemote,
    ): LocationWithRelationsLocal {
        val resultLocation = location.toLocal()
        val rooms = location.rooms.map { it.toLocal(location.id) }
        val devices = allDevicesLocal(location.rooms, location).toList()
        val scripts =
            location.scripts
                ?.map { it.toLocal(location.id) }
                .orEmpty()

        val result = LocationWithRelationsLocal(
            location = resultLocation,
            scripts = scripts,
            rooms = rooms,
            devicesLocal = devices,
        )
        // For each child table, the delete-by-location runs before the insert so the fresh rows
        // survive. Reversing the order would erase the rows just inserted. The sync time is
        // stamped last, inside the same transaction.
        appDatabase.withTransaction {
            locationDao.insertOrUpdate(result.location)
            roomDao.deleteInLocation(location.id)
            roomDao.insert(result.rooms)
            deviceDao.deleteInLocation(location.id)
            deviceDao.insert(result.devices)
            scriptDao.deleteInLocation(location.id)
            result.scripts?.let { scriptDao.insert(it) }
            locationDao.updateLastSyncTime(location.id, Instant.now())
        }

        return result
    }

    /**
     * Deletes the row, and re-picks the current id only when the deleted location was the current
     * one.
     */
    private suspend fun removeLocationFromCache(id: String) {
        locationDao.delete(id)

        // Example: the current id is "a" and "b" is removed, so the method returns here and "a"
        // stays current.
        if (id != currentLocationId) return

        val remaining = locationDao.getLocations()
        if (remaining.isNotEmpty()) {
            // remaining is non-empty here, so first() cannot throw. An OWNER entry is chosen
            // before list order.
            currentLocationId = remaining.firstOrNull { it.role == "OWNER" }?.id ?: remaining.first().id
        } else {
            // В кэше не осталось локаций — подтягиваем их с сервера
            syncLocations()
        }
    }

}
