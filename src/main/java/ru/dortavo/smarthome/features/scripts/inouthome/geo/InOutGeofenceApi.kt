/*
 * Exposes the add, get and remove geofence use cases as one contract, where implementations supply
 * the instances and callers read them as properties.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo

import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.AddGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.GetGeofences
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RemoveGeofence

interface InOutGeofenceApi {
    val addGeofence: AddGeofence
    val getGeofences: GetGeofences
    val removeGeofence: RemoveGeofence
}
