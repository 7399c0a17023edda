/*
 * Lists everything the entity name feature needs from the host app: resources, routing, logging,
 * analytics, suggestions, and the repositories for locations, rooms, devices, cameras and door
 * openers.
 */
package ru.dortavo.smarthome.features.entityname

import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * EntityNameComponent names this interface in its Dagger dependencies, so each property here
 * becomes a binding available to the feature's graph.
 */
interface EntityNameDependencies {
    val resources: ResourcesProvider
    val router: Router
    val logsManager: LogsManager
    val locationsRepository: LocationsRepository
    val camerasRepository: CamerasRepository
    val doorOpenerRepository: DoorOpenerRepository
    val roomsRepository: RoomsRepository
    val devicesRepository: DevicesRepository
    val externalScreens: ExternalScreens
    val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper
    val analyticsEventTracker: AnalyticsEventTracker
    val suggestionsRepository: SuggestionsRepository

    /**
     * Holds the screens outside this feature that it must open; mainScreen is the only one it asks
     * the host for.
     */
    interface ExternalScreens {
        fun mainScreen(): SupportAppScreen
    }
}
