package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.geo

import javax.inject.Inject
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.BaseCameraByConnectionInfoViewModel
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

class AddCameraGeoViewModel @Inject constructor(
    featureToggle: FeatureToggle,
    connectionInfoProvider: ConnectionInfoProvider,
    resourcesProvider: ResourcesProvider,
    externalScreens: CameraDependencies.ExternalScreens
) : BaseCameraByConnectionInfoViewModel(featureToggle, connectionInfoProvider, resourcesProvider, externalScreens) {

    override fun getConnectionStep(connectionInfo: ConnectionInfo): ConnectionStep? {
        return connectionInfo.stepGeoPermission
    }
}
