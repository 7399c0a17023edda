/*
 * Loads the preparation step shown on the QR info screen. obtainArguments reads CameraQrScreenArgs
 * from the "data" key and starts getData. getData requests the device connection info for the
 * camera's device type and publishes the result into a state flow that starts as null. The
 * fragment collects content and skips null, so the screen stays empty until a value arrives. On
 * failure an error is shown instead, with a retry.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr

import android.os.Build
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.Content
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.toContent
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel

class CameraQrInfoViewModel @Inject constructor(
    externalScreens: CameraDependencies.ExternalScreens,
    private val connectionInfoProvider: ConnectionInfoProvider,
    private val resourcesProvider: ResourcesProvider
) : BaseCameraConnectionViewModel(externalScreens) {

    private val _content: MutableStateFlow<Content?> = MutableStateFlow(null)
    /**
     * The cast exposes only the read-only Flow, so collectors cannot write to the state.
     */
    val content = _content as Flow<Content?>

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        arguments?.let {
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("data", CameraQrScreenArgs::class.java)
            } else {
                arguments.getParcelable<CameraQrScreenArgs>("data")
            }
            // If the bundle has no args, getData never runs and content stays null.
            args?.let { getData(args) }
        }
    }

    private fun getData(args: CameraQrScreenArgs) {
        // If the info or its stepPrepare is null, a fallback Content with centered alignment, the
        // QR-show title and an empty list is published instead. The error's primary action calls
        // getData again with the same args, so each retry repeats the request.
        launchSuspendCatching(
            action = { connectionInfoProvider.getDeviceConnectionInfo(CameraType.getDeviceType(args.cameraType)) },
            onSuccess = { info ->
                _content.value = info?.stepPrepare?.toContent() ?: Content(
                    TextAlignment.Center,
                    null,
                    resourcesProvider.getString(R.string.camera_connection_qr_show_title),
                    null,
                    emptyList(),
                    null
                )
            },
            onFailure = {
                showError(
                    resources = resourcesProvider,
                    primaryAction = { getData(args) }
                )
            }
        )
    }
}
