/*
 * Exposes the location feature to the rest of the app: Dagger builds this component from
 * LocationDependencies and LocationModule and generates the abstract members. Callers use it
 * through LocationApi to get navigation screens or to run a current-location sync. Fragments are
 * injected through the nested screenComponent.
 */
package ru.dortavo.smarthome.features.location.di

import dagger.Component
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.location.LocationApi
import ru.dortavo.smarthome.features.location.LocationDependencies
import ru.dortavo.smarthome.features.location.domain.LocationWithRelations
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase
import ru.dortavo.smarthome.features.location.screens.LocationScreens
import ru.terrakok.cicerone.android.support.SupportAppScreen

@PerFeature
@Component(
    dependencies = [LocationDependencies::class],
    modules = [LocationModule::class],
)
abstract class LocationComponent : LocationApi {
    /**
     * Supplied by Dagger; it is protected so only the screen factories below see it.
     */
    protected abstract val resourcesProvider: ResourcesProvider
    abstract val screenComponent: LocationScreenComponent

    @PerFeature
    abstract val currentLocationSyncer: SyncCurrentLocationUseCase

    /**
     * The getter builds a new screen object on each access rather than caching one.
     */
    override val chooseLocation: SupportAppScreen
        get() = LocationScreens.ChooseLocation(resourcesProvider)

    /**
     * Delegates to the injected use case and returns its nullable result unchanged.
     */
    override suspend fun syncCurrentLocation(): LocationWithRelations? {
        return currentLocationSyncer()
    }

    override fun locationSettings(locationId: String): SupportAppScreen {
        return LocationScreens.LocationSettings(locationId)
    }

    override fun guests(locationId: String): SupportAppScreen {
        return LocationScreens.Guests(locationId)
    }

    override fun guestsOnboarding(locationId: String): SupportAppScreen {
        return LocationScreens.GuestsOnboarding(true, locationId)
    }
}
