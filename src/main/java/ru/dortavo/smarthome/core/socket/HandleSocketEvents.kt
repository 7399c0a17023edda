/*
 * Listens to the socket event stream and acts only on device events. For each one, it may first
 * show a success toast for a camera deletion or a subscription mode change, and then applies the
 * event to the devices cache. A failure in one event is logged and swallowed, so collection
 * continues with the next event. Cancellation is the only error that stops collection.
 */
package ru.dortavo.smarthome.core.socket

import java.util.concurrent.CancellationException
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.SocketEventType
import ru.dortavo.smarthome.core.socket.domain.SocketObjectTypes
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.toast.ToastEventsHolder
import ru.dortavo.smarthome.core.ui.toast.ToastUi
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import timber.log.Timber

class HandleSocketEvents @Inject constructor(
    private val manager: SocketEventRepository,
    private val devicesRepository: DevicesRepository,
    private val toastEventsHolder: ToastEventsHolder,
    private val resourcesProvider: ResourcesProvider
) {
    /**
     * Suspends for as long as the events flow is being collected, so callers should launch it in a
     * coroutine whose cancellation ends the collection.
     */
    suspend operator fun invoke() {
        manager.events.collect { event: SocketEvent ->
            try {
                // An object type that does not resolve (null) is skipped too. return@collect skips
                // only this event, not the whole collection.
                if (SocketObjectTypes.getByIndexOrNull(event.objectType) != SocketObjectTypes.DEVICE) {
                    //skip not device types
                    return@collect
                }

                // The toast check runs before the cache update, so it sees the device as cached
                // before this event is applied.
                checkSpecificDeviceEvent(event)

                devicesRepository.updateCacheBySocketEvent(event)
            } catch (e: Throwable) {
                // Rethrown so that cancelling the collecting coroutine still works; otherwise the
                // catch would swallow it and collection would go on.
                if (e is CancellationException) {
                    throw e
                }
                Timber.e(e)
            }
        }
    }

    private suspend fun checkSpecificDeviceEvent(event: SocketEvent) {
        // A deletion of this camera type takes precedence. Because of the else-if, a delete event
        // that also carries mode properties shows no mode toast.
        if (event.getIntProperty(PropertyNames.TYPE_ID.key) == Device.KnownDeviceType.CAMERA_LEG_ZENTARIX.code
            && SocketEventType.getByIndexOrNull(event.eventType) == SocketEventType.DELETED
        ) {
            // No toast when the device is not known locally. The return leaves only this function,
            // so invoke still updates the cache.
            devicesRepository.getDevice(event.objectId) ?: return
            toastEventsHolder.emitToast(
                ToastUi(
                    resourcesProvider.getString(R.string.camera_deleted),
                    ToastUi.Type.SUCCESS
                )
            )
        } else if (event.getPropertyValue(PropertyNames.CLOUD_MODE.key) != null
            || event.getPropertyValue(PropertyNames.LIVE_VIDEO_MODE.key) != null) {
            val cloudMode = event.getPropertyValue(PropertyNames.CLOUD_MODE.key)
            val liveModeState = event.getPropertyValue(PropertyNames.LIVE_VIDEO_MODE.key)
            // With one property missing, any value other than ON counts as deactivated. With both
            // present, for example cloud ON and live OFF, the pair picks the matching combined
            // message. A pair that matches none of the three listed combinations ends in the
            // both-deactivated message.
            val message = if (cloudMode == null) {
                if (liveModeState == Camera.Mode.ON.value) {
                    R.string.camera_subscription_live_activated
                } else {
                    R.string.camera_subscription_live_deactivated
                }
            } else if (liveModeState == null) {
                if (cloudMode == Camera.Mode.ON.value) {
                    R.string.camera_subscription_archive_activated
                } else {
                    R.string.camera_subscription_archive_deactivated
                }
            } else if (cloudMode == Camera.Mode.ON.value && liveModeState == Camera.Mode.ON.value) {
                R.string.camera_subscription_live_archive_activated
            } else if (cloudMode == Camera.Mode.ON.value && liveModeState == Camera.Mode.OFF.value) {
                R.string.camera_subscription_archive_activated_live_deactivated
            } else if (cloudMode == Camera.Mode.OFF.value && liveModeState == Camera.Mode.ON.value) {
                R.string.camera_subscription_archive_deactivated_live_activated
            } else {
               R.string.camera_subscription_live_archive_deactivated
            }
            toastEventsHolder.emitToast(ToastUi(resourcesProvider.getString(message), ToastUi.Type.SUCCESS))
        }
    }
}
