/*
 * Dagger module that builds the in-out geofence component from objects the scripts feature already
 * has and hands it out as InOutGeofenceApi. Each parameter is passed to the builder setter of the
 * same role, so any new input that the geofence component needs must be added both as a parameter
 * and as a setter call here. ScriptsInOutModule.UseCases reads the geofence use cases from the
 * object built here.
 */
package ru.dortavo.smarthome.features.scripts.di

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.push.outer.NotificationHandler
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.inouthome.geo.InOutGeofenceApi
import ru.dortavo.smarthome.features.scripts.inouthome.geo.di.DaggerInOutGeofenceComponent

@Module
class ComponentsModule {

    /**
     * PerFeature keeps one geofence component per ScriptsComponent instance, so every use case
     * taken from it shares that component's state.
     */
    @Provides
    @PerFeature
    fun inOutGeofenceComponent(
        context: Context,
        locationsRepository: LocationsRepository,
        authenticationRepository: AuthenticationRepository,
        resourcesProvider: ResourcesProvider,
        notificationHandler: NotificationHandler,
        scriptsRepository: ScriptsRepository,
        featuresPreferencesStore: FeaturesPreferencesStore,
    ): InOutGeofenceApi = DaggerInOutGeofenceComponent.builder()
        .context(context)
        .locationsRepository(locationsRepository)
        .authenticationRepository(authenticationRepository)
        .resourcesProvider(resourcesProvider)
        .notificationHandler(notificationHandler)
        .scriptsRepository(scriptsRepository)
        .featuresPreferenceStore(featuresPreferencesStore)
        .build()
}
