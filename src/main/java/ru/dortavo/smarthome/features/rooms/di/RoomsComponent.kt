/*
 * Dagger component for the rooms feature, scoped per feature, that builds its graph from
 * RoomsModule and RoomsDependencies and implements RoomsApi.
 */
package ru.dortavo.smarthome.features.rooms.di

import dagger.Component
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.rooms.RoomsApi
import ru.dortavo.smarthome.features.rooms.RoomsDependencies
import ru.dortavo.smarthome.features.rooms.ui.screens.RoomsScreens

@PerFeature
@Component(
    modules = [RoomsModule::class],
    dependencies = [RoomsDependencies::class]
)
internal abstract class RoomsComponent : RoomsApi {

    abstract val screenComponent: RoomsScreenComponent

    /**
     * Each call creates a new screen object that holds only the given locationId.
     */
    override fun roomsScreen(locationId: String): RoomsScreens.Rooms =
        RoomsScreens.Rooms(locationId)
}
