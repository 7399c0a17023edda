/*
 * Declares location storage: suspend calls sync, create, rename, delete or leave locations, while
 * Flow methods track the current location or any location, alone or with devices.
 */
package ru.dortavo.smarthome.features.location.domain

import java.time.Instant
import kotlinx.coroutines.flow.Flow

interface LocationsRepository {

    /**
     * Синхронизирует местоположения
     */
    suspend fun syncLocations(): LocationsAndMemberships

    /**
     *  Синхронизирует одно местоположение
     */
    suspend fun syncLocation(id: String): LocationWithRelations?

    suspend fun createLocation(locationName: String): Location

    suspend fun changeLocationName(locationId: String, newName: String)

    suspend fun deleteLocation(locationId: String)

    /**
     * Both ids are nullable here, unlike the non-null ids taken by changeLocationName and
     * deleteLocation.
     */
    suspend fun leaveLocation(membershipId: String?, locationId: String?)

    suspend fun getLastSyncLocationTime(id: String): Instant?

    /**
     * A plain synchronous read, unlike the Flow-returning track methods below.
     */
    fun getLocationsCache(): List<Location>

    fun trackCurrentLocationId(): Flow<String?>

    fun trackCurrentLocation(): Flow<Location?>

    fun trackCurrentLocationWithDevices(): Flow<LocationWithDevices?>

    fun trackLocationsWithDevices(): Flow<List<LocationWithDevices>>

    fun trackLocationWithDevices(id: String): Flow<LocationWithDevices?>

    fun trackLocation(id: String): Flow<Location?>

    fun trackLocations(): Flow<List<Location>>

    /**
     * Declared as var, so each implementation must supply both a getter and a setter.
     */
    var currentLocationId: String?

}
