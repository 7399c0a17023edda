/*
 * Loads the device connection info for the camera type in the screen arguments. It exposes that
 * info, and content built from the info's help1Instruction, as two flows that both start at null.
 * obtainArguments must run first because it stores the camera type and then launches the load.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.help

import android.os.Bundle

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.Content
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.toContent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo

class CameraConnectionHelpViewModel @Inject constructor(
    externalScreens: CameraDependencies.ExternalScreens,
    private val connectionInfoProvider: ConnectionInfoProvider,
) : BaseCameraConnectionViewModel(
    externalScreens = externalScreens,
) {

    private var cameraType: CameraType? = null

    private val _content = MutableStateFlow<Content?>(null)
    val content: Flow<Content?>
        get() = _content

    private val _connectionInfo = MutableStateFlow<ConnectionInfo?>(null)
    val connectionInfo: Flow<ConnectionInfo?>
        get() = _connectionInfo

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        cameraType = CameraType.fromString(
            arguments?.getString("ARG_CAMERA_TYPE"),
        )
        launch {
            getHelpNavigationEvents()
        }
    }

    private suspend fun getHelpNavigationEvents() {
        // The camera type is mapped to a device type before the lookup, and a null camera type
        // passes null.
        connectionInfoProvider.getDeviceConnectionInfo(
            cameraType?.let {
                CameraType.getDeviceType(it)
            },
        )?.let {
            // content becomes null when help1Instruction is missing, even though connectionInfo is
            // still set.
            _content.value = it.help1Instruction?.toContent()
            _connectionInfo.value = it
        }
    }
}
