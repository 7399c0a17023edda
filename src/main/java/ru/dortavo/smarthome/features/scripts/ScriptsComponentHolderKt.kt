@file:JvmName("ScriptsComponentHolderKt")

package ru.dortavo.smarthome.features.scripts

import ru.dortavo.smarthome.features.scripts.di.ScriptsComponent
import ru.dortavo.smarthome.features.scripts.inouthome.geo.di.InOutGeofenceComponent

/**
 * Called from create right after build; the property read is kept only for its side effect.
 */
internal fun ScriptsComponent.initializeGeofenceTracking() {
    // accessing the state holder creates it, which starts geofence tracking
    (inOutGeofenceApi as InOutGeofenceComponent).geofenceStateHolder
}
