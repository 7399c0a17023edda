package ru.dortavo.smarthome.features.rooms

import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Публичный API компонента для взаимодействия других фич с ним.
 */
interface RoomsApi {

    val roomsRepository: RoomsRepository

    /**
     * Screen with the rooms of the location with this locationId.
     */
    fun roomsScreen(locationId: String): SupportAppScreen
}
