/*
 * Gives the entity naming feature the dependencies it declares. Most are injected directly and
 * exposed unchanged. The camera and door opener repositories are taken from the CameraApi and
 * DevicesApi Providers on every read, so those feature APIs are resolved only when used.
 */
package ru.dortavo.smarthome.app.di.features

import javax.inject.Inject
import javax.inject.Provider

import ru.dortavo.smarthome.app.AppScreens
import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.devices.DevicesApi
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository
import ru.dortavo.smarthome.features.devices.ui.analytics.DeviceAnalyticsEventMapper
import ru.dortavo.smarthome.features.entityname.EntityNameDependencies
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository

/**
 * devicesRepository is injected directly, while doorOpenerRepository is taken from DevicesApi, so
 * the graph must bind both the repository and the DevicesApi.
 */
class EntityNameDependenciesImpl @Inject constructor(
    override val router: Router,
    override val resources: ResourcesProvider,
    override val suggestionsRepository: SuggestionsRepository,
    override val locationsRepository: LocationsRepository,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val roomsRepository: RoomsRepository,
    override val devicesRepository: DevicesRepository,
    private val cameraApi: Provider<CameraApi>,
    private val devicesApi: Provider<DevicesApi>,
    override val logsManager: LogsManager,
    override val deviceAnalyticsEventMapper: DeviceAnalyticsEventMapper
) : EntityNameDependencies {

    /**
     * mainScreen builds a new MainFlow screen object on each call, not a shared instance.
     */
    override val externalScreens: EntityNameDependencies.ExternalScreens = object : EntityNameDependencies.ExternalScreens {
        override fun mainScreen() = AppScreens.MainFlow()
    }

    /**
     * Neither repository is cached here, so each access calls Provider.get() again.
     */
    override val camerasRepository: CamerasRepository get() = cameraApi.get().camerasRepository
    override val doorOpenerRepository: DoorOpenerRepository get() = devicesApi.get().doorOpenerRepository
}
