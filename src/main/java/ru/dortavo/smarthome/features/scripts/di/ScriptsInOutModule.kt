/*
 * Dagger module for the in-out-home scripts, split into nested modules because Provides methods
 * can live in an object while Binds methods must be abstract and so sit in nested interfaces.
 * UseCases draws the three geofence use cases from the InOutGeofenceApi provided by
 * ComponentsModule, so they all come from the one geofence component of the feature. The remaining
 * use cases and the content holder are bound to their Impl classes. Including the nested modules
 * through the annotations is what registers them; one left out of an includes list is not seen by
 * the component.
 */
package ru.dortavo.smarthome.features.scripts.di

import dagger.Binds
import dagger.Module
import dagger.Provides

import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetDevices
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetDevicesImpl
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetGeofenceForCurrentLocation
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetGeofenceForCurrentLocationImpl
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScript
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScriptActionSwitches
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScriptActionSwitchesImpl
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.GetScriptImpl
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.SetScriptActionSwitches
import ru.dortavo.smarthome.features.scripts.inouthome.domain.usecase.SetScriptActionSwitchesImpl
import ru.dortavo.smarthome.features.scripts.inouthome.geo.InOutGeofenceApi
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.AddGeofence
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.GetGeofences
import ru.dortavo.smarthome.features.scripts.inouthome.geo.domain.usecase.RemoveGeofence
import ru.dortavo.smarthome.features.scripts.ui.inouthome.geo.OutHomeGeoContentHolder
import ru.dortavo.smarthome.features.scripts.ui.inouthome.geo.OutHomeGeoContentHolderImpl

/**
 * ScriptsComponent lists only this outer module; the nested ones enter through this includes
 * chain.
 */
@Module(includes = [ScriptsInOutModule.UseCases::class, ScriptsInOutModule.ContentHolders::class])
object ScriptsInOutModule {

    @Module(includes = [UseCases.Bindings::class])
    object UseCases {
        /**
         * Unscoped, so the property is read again from the geofence component on each injection.
         */
        @Provides
        fun getGeofences(geofenceApi: InOutGeofenceApi): GetGeofences = geofenceApi.getGeofences

        @Provides
        fun addGeofence(geofenceApi: InOutGeofenceApi): AddGeofence = geofenceApi.addGeofence

        @Provides
        fun removeGeofence(geofenceApi: InOutGeofenceApi): RemoveGeofence = geofenceApi.removeGeofence

        /**
         * Abstract bindings of the use cases that live in this feature.
         */
        @Module
        interface Bindings {
            @Binds
            fun getScript(impl: GetScriptImpl): GetScript

            @Binds
            fun getDevices(impl: GetDevicesImpl): GetDevices

            @Binds
            fun getScriptActionSwitches(impl: GetScriptActionSwitchesImpl): GetScriptActionSwitches

            @Binds
            fun setScriptActionSwitches(impl: SetScriptActionSwitchesImpl): SetScriptActionSwitches

            @Binds
            fun getGeofenceForCurrentLocation(
                impl: GetGeofenceForCurrentLocationImpl
            ): GetGeofenceForCurrentLocation
        }
    }

    /**
     * Holds no providers of its own; it exists only to pull in its Bindings.
     */
    @Module(includes = [ContentHolders.Bindings::class])
    object ContentHolders {

        @Module
        interface Bindings {
            @Binds
            fun outHomeGeoContentHolder(impl: OutHomeGeoContentHolderImpl): OutHomeGeoContentHolder
        }
    }
}
