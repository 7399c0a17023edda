/*
 * Gives the ApiHolder base a factory that builds the rooms Dagger component from
 * RoomsDependencies, and exposes that component's screen subcomponent.
 */
package ru.dortavo.smarthome.features.rooms

import javax.inject.Provider
import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.rooms.di.DaggerRoomsComponent
import ru.dortavo.smarthome.features.rooms.di.RoomsComponent
import ru.dortavo.smarthome.features.rooms.di.RoomsScreenComponent

/**
 * Класс для доступа к [RoomsComponent].
 */
object RoomsComponentHolder : ApiHolder<RoomsApi, RoomsDependencies>() {

    @Suppress("EXPOSED_PROPERTY_TYPE")
    override lateinit var dependencies: Provider<RoomsDependencies>

    /**
     * Casts the held RoomsApi back to RoomsComponent, which works only because create returns the
     * Dagger component itself.
     */
    val screenComponent: RoomsScreenComponent
        get() = (get() as RoomsComponent).screenComponent

    override fun create(dependencies: RoomsDependencies): RoomsApi = DaggerRoomsComponent.builder()
        .roomsDependencies(dependencies)
        .build()
}
