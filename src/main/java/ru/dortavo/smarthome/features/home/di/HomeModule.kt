/*
 * Provides LocationRest by having the injected Retrofit implement that interface.
 */
package ru.dortavo.smarthome.features.home.di

import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.dortavo.smarthome.features.location.data.remote.LocationRest

@Module
interface HomeModule {

    /**
     * The provider sits in the companion object because an interface module cannot hold concrete
     * method bodies.
     */
    companion object {

        @Provides
        fun locationRest(
            retrofit: Retrofit
        ): LocationRest = retrofit.create(LocationRest::class.java)
    }
}
