/*
 * Fetches connection instructions for the turn-on step. `obtainArguments` stores the camera type
 * and starts the request at once. On success, the step instruction is mapped to `Content` and
 * published through a state flow; on failure, an error is shown with a retry. `content` starts as
 * null until a result arrives.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.turnon

import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.Content
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.toContent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel

class AddCameraTurnOnViewModel @Inject constructor(
    externalScreens: CameraDependencies.ExternalScreens,
    private val connectionInfoProvider: ConnectionInfoProvider,
    private val resourcesProvider: ResourcesProvider,
) : BaseCameraConnectionViewModel(externalScreens) {

    /**
     * Also set to null when the response or its `stepInstruction` is null, which the fragment
     * ignores.
     */
    private val _content: MutableStateFlow<Content?> = MutableStateFlow(null)
    val content: Flow<Content?>
        get() = _content

    private var cameraType: CameraType? = null

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // If the argument is missing, `cameraType` stays null, and the request is then made with a
        // null `deviceType`.
        cameraType = arguments?.getString("ARG_CAMERA_TYPE")?.let { CameraType.fromString(it) }
        getConnectionInfo()
    }

    private fun getConnectionInfo() {
        // The retry passes `::getConnectionInfo` itself, so each retry re-reads the stored
        // `cameraType` and starts a fresh request.
        launchSuspendCatching(
            onSuccess = { info ->
                _content.value = info?.stepInstruction?.toContent()
            },
            onFailure = {
                showError(resourcesProvider, ::getConnectionInfo)
            },
            action = {
                val deviceType = cameraType?.let { CameraType.getDeviceType(it) }

                connectionInfoProvider.getDeviceConnectionInfo(deviceType = deviceType)
            },
        )
    }
}
