/*
 * Dagger module that binds the repository interface to its implementation and provides the
 * Retrofit service for room requests.
 */
package ru.dortavo.smarthome.features.rooms.di

import dagger.Binds
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import ru.dortavo.smarthome.features.rooms.data.RoomsRepositoryImpl
import ru.dortavo.smarthome.features.rooms.data.remote.RoomRest
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository

@Module
interface RoomsModule {

    @Binds
    fun roomsRepository(repository: RoomsRepositoryImpl): RoomsRepository

    companion object {

        @[Provides]
        fun roomRest(retrofit: Retrofit): RoomRest {
            // Retrofit builds the RoomRest implementation from the interface's annotations, using
            // whichever Retrofit instance the graph supplies.
            return retrofit.create(RoomRest::class.java)
        }
    }
}
