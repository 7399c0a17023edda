/*
 * Lists everything the rooms feature takes from the host app: data sources (repositories,
 * Retrofit, the room DAO), navigation, resources, logging, analytics, and factories for screens it
 * opens but does not build.
 */
package ru.dortavo.smarthome.features.rooms

import retrofit2.Retrofit
import ru.dortavo.smarthome.core.database.room.RoomDao
import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Интерфейс зависимостей данной фичи.
 */
interface RoomsDependencies {

    val locationsRepository: LocationsRepository

    val suggestionsRepository: SuggestionsRepository

    val logsManager: LogsManager

    val retrofit: Retrofit

    val router: Router

    val resourcesProvider: ResourcesProvider

    val roomDao: RoomDao

    val analyticsEventTracker: AnalyticsEventTracker

    val externalScreens: ExternalScreens

    /**
     * The room create and edit screens are supplied by the host, so this feature can navigate to
     * them by location and room id without constructing them itself.
     */
    interface ExternalScreens {

        fun createRoom(locationId: String, needResult: Boolean): SupportAppScreen

        fun editRoom(locationId: String, roomId: String): SupportAppScreen
    }
}
