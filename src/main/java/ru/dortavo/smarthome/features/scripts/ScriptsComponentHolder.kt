/*
 * Builds the scripts Dagger component from ScriptsDependencies whenever ApiHolder asks create for
 * one, and starts geofence tracking before returning it. The screen and geofence subcomponents are
 * then reached by casting the object that get() returns.
 */
package ru.dortavo.smarthome.features.scripts

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.scripts.di.DaggerScriptsComponent
import ru.dortavo.smarthome.features.scripts.di.ScriptScreensComponent
import ru.dortavo.smarthome.features.scripts.di.ScriptsComponent
import ru.dortavo.smarthome.features.scripts.inouthome.geo.di.InOutGeofenceComponent

internal object ScriptsComponentHolder : ApiHolder<ScriptsApi, ScriptsDependencies>() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var dependencies: Provider<ScriptsDependencies>

    override fun create(dependencies: ScriptsDependencies): ScriptsApi {
        val scriptsComponent = DaggerScriptsComponent.builder()
            .scriptsDependencies(dependencies)
            .build()

        // Touching the geofence state holder here starts tracking as soon as the component exists,
        // not when a screen first asks for it.
        scriptsComponent.initializeGeofenceTracking()

        return scriptsComponent
    }

    /**
     * The cast throws ClassCastException if get() returns a ScriptsApi that is not a
     * ScriptsComponent.
     */
    internal val screenComponent: ScriptScreensComponent
        get() = (get() as ScriptsComponent).screenComponent

    internal val geofenceComponent: InOutGeofenceComponent
        get() = (get() as ScriptsComponent).inOutGeofenceApi as InOutGeofenceComponent
}
