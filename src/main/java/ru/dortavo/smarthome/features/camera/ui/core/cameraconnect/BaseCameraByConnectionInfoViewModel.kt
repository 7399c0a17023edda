/*
 * Base view model that decides which connection content a camera screen shows, which the fragment
 * observes through content. obtainArguments reads the camera type from the bundle and then calls
 * updateContent. If the toggle is on, updateContent fetches device connection info and maps the
 * step that the subclass picks into content. Otherwise it publishes a disabled marker. A failed
 * fetch shows an error, with updateContent as the retry action.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect

import android.os.Bundle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import ru.dortavo.smarthome.core.data.connection.ConnectionInfoProvider
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.features.camera.CameraDependencies
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionInfo
import ru.dortavo.smarthome.features.devices.domain.model.ConnectionStep

abstract class BaseCameraByConnectionInfoViewModel(
    private val featureToggle: FeatureToggle,
    private val connectionInfoProvider: ConnectionInfoProvider,
    private val resourcesProvider: ResourcesProvider,
    externalScreens: CameraDependencies.ExternalScreens,
) : BaseCameraConnectionViewModel(externalScreens) {

    protected var cameraType: CameraType? = null

    protected abstract fun getConnectionStep(connectionInfo: ConnectionInfo): ConnectionStep?

    private val _content = MutableStateFlow<ContentToToggle?>(null)
    val content: Flow<ContentToToggle?>
        get() = _content

    override fun obtainArguments(arguments: Bundle?) {
        super.obtainArguments(arguments)
        // This is set before updateContent runs, because the fetch uses it to pick the device
        // type. A missing argument leaves it null, and null is passed on.
        cameraType = arguments?.getString("ARG_CAMERA_TYPE")?.let { CameraType.fromString(it) }
        updateContent()
    }

    /**
     * Open so that subclasses can replace the feature toggle check.
     */
    protected open val isContentFromConnectionInfo: Boolean
        get() = featureToggle.isEnabled(FeatureToggleType.CAMERA_BATTERY_SH)

    private fun updateContent() {
        if (isContentFromConnectionInfo) {
            launchSuspendCatching(
                { connectionInfo ->
                    val connectionStep = connectionInfo?.let { getConnectionStep(it) }
                    val content = connectionStep?.let {
                        it.toContent()
                    }
                    // isEnabled stays true even when content is null because there was no info or
                    // no step; the fragment then leaves its views unchanged.
                    _content.value = ContentToToggle(isEnabled = true, content = content)
                },
                { _ ->
                    showError(resourcesProvider, ::updateContent)
                },
            ) {
                connectionInfoProvider.getDeviceConnectionInfo(
                    cameraType?.let { CameraType.getDeviceType(it) },
                )
            }
        } else {
            // With the toggle off, the fragment runs its onToggleDisabled callback.
            _content.value = ContentToToggle(isEnabled = false, content = null)
        }
    }
}
