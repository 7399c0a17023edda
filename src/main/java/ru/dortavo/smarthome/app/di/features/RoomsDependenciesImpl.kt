/*
 * Supplies the rooms feature with the objects that RoomsDependencies declares, all received
 * through the injected constructor. Most members are passed through unchanged. The room creation
 * and editing screens and the locations repository come from the entity-name and location feature
 * APIs instead. Those APIs are held as Provider values, so each one is resolved only when one of
 * these members is read or called, not when this object is built.
 */
package ru.dortavo.smarthome.app.di.features

import javax.inject.Inject
import javax.inject.Provider

import retrofit2.Retrofit

import ru.dortavo.smarthome.core.database.room.RoomDao
import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.entityname.EntityNameApi
import ru.dortavo.smarthome.features.location.LocationApi
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.RoomsDependencies
import ru.terrakok.cicerone.android.support.SupportAppScreen

class RoomsDependenciesImpl @Inject constructor(
    override val router: Router,
    override val resourcesProvider: ResourcesProvider,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val retrofit: Retrofit,
    override val suggestionsRepository: SuggestionsRepository,
    private val locationApi: Provider<LocationApi>,
    private val entityNameApi: Provider<EntityNameApi>,
    override val logsManager: LogsManager,
    override val roomDao: RoomDao,
) : RoomsDependencies {

    /**
     * The object is created once with this class, but each screen call asks the provider for the
     * entity-name API again and forwards its arguments unchanged, so the returned screen comes
     * entirely from that API.
     */
    override val externalScreens: RoomsDependencies.ExternalScreens =
        object : RoomsDependencies.ExternalScreens {
            override fun createRoom(locationId: String, needResult: Boolean): SupportAppScreen {
                return entityNameApi.get().createRoom(locationId, needResult)
            }

            override fun editRoom(locationId: String, roomId: String): SupportAppScreen {
                return entityNameApi.get().editRoom(locationId, roomId)
            }
        }

    /**
     * This is a getter, not a stored value, so every read goes through the provider again and
     * returns whatever repository the location API exposes.
     */
    override val locationsRepository: LocationsRepository
        get() = locationApi.get().locationsRepository
}
