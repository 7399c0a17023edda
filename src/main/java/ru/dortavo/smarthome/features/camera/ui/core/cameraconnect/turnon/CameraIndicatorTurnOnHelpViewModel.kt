/*
 * Loads help instructions for a camera type and publishes them as Content for the help screen.
 * obtainArguments reads the camera type, fetches the device connection info and maps its
 * help0Instruction into content. On failure it shows an error.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.turnon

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

class CameraIndicatorTurnOnHelpViewModel @Inject internal constructor(
    externalScreens: CameraDependencies.ExternalScreens,
    private val connectionInfoProvider: ConnectionInfoProvider,
    private val resourcesProvider: ResourcesProvider,
) : BaseCameraConnectionViewModel(externalScreens) {

    private val _content = MutableStateFlow<Content?>(null)
    /**
     * Exposed read-only and starts at null, which the fragment treats as nothing to show.
     */
    val content: Flow<Content?>
        get() = _content

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)

        // A missing bundle or key passes null to CameraType.fromString.
        val type = CameraType.fromString(arguments?.getString("ARG_CAMERA_TYPE"))
        // A null result or a missing help0Instruction sets content to null. On failure, content
        // keeps its previous value while the error is shown.
        launchSuspendCatching(
            action = { connectionInfoProvider.getDeviceConnectionInfo(CameraType.getDeviceType(type)) },
            onSuccess = { _content.value = it?.help0Instruction?.toContent() },
            onFailure = { showError(resourcesProvider) },
        )
    }
}
