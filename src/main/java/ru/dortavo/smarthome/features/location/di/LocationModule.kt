/*
 * Tells Dagger which classes back the location feature's domain interfaces. Each @Binds method
 * maps an implementation class to the interface that callers ask for. The companion @Provides
 * methods build the Retrofit REST services. The Retrofit instance they take must already be
 * present in the graph of the component that installs this module. Dagger needs every parameter
 * type here to be injectable, so each implementation class must have an @Inject constructor or its
 * own binding.
 */
package ru.dortavo.smarthome.features.location.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.create
import ru.dortavo.smarthome.features.location.data.AddressRepositoryImpl
import ru.dortavo.smarthome.features.location.data.GuestsRepositoryImpl
import ru.dortavo.smarthome.features.location.data.LocationsRepositoryImpl
import ru.dortavo.smarthome.features.location.data.remote.AddressRest
import ru.dortavo.smarthome.features.location.data.remote.GuestsRest
import ru.dortavo.smarthome.features.location.data.remote.LocationRest
import ru.dortavo.smarthome.features.location.domain.AddressRepository
import ru.dortavo.smarthome.features.location.domain.GuestsRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCaseImpl

@Module
interface LocationModule {
    @Binds
    fun locationRepository(repository: LocationsRepositoryImpl): LocationsRepository

    @Binds
    fun guestsRepository(repository: GuestsRepositoryImpl): GuestsRepository

    @Binds
    fun syncCurrentLocation(impl: SyncCurrentLocationUseCaseImpl): SyncCurrentLocationUseCase

    @Binds
    fun addressRepository(repository: AddressRepositoryImpl): AddressRepository

    companion object {
        /**
         * The reified create() extension infers the service interface from the return type. These
         * methods are unscoped, so each injection point gets a new proxy.
         */
        @Provides
        fun guestsRest(retrofit: Retrofit): GuestsRest {
            return retrofit.create()
        }

        @Provides
        fun locationRest(retrofit: Retrofit): LocationRest {
            return retrofit.create()
        }

        @Provides
        fun addressRest(retrofit: Retrofit): AddressRest {
            return retrofit.create()
        }
    }
}
