/*
 * Handles security events: acknowledged ids come straight from the id repository, and disarm acts
 * by event kind, then acknowledges. Motion events deactivate their script, gas-leak and smoke
 * events set the alarm-stopped property device by device before patching the script, and other
 * events only patch the script. All failures are logged and swallowed.
 */
package ru.dortavo.smarthome.features.security.events.usecase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import retrofit2.Response

import ru.dortavo.smarthome.core.network.error.SmartHomeExceptions
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.data.remote.toRemote
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.PropertyNames
import ru.dortavo.smarthome.features.scripts.data.remote.model.DisarmRequest
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.security.events.model.Event
import ru.dortavo.smarthome.features.security.events.repository.AcknowledgedEventIdsRepository

import timber.log.Timber

internal class EventInteractorImpl @Inject constructor(
    private val acknowledgedEventIdsRepository: AcknowledgedEventIdsRepository,
    private val securityRepository: ScriptsRepository,
    private val devicesRepository: DevicesRepository
) : EventInteractor {

    /**
     * Fetched once at construction, so every reader gets this same Flow object.
     */
    override val acknowledgedEventIds: Flow<Set<String>> = acknowledgedEventIdsRepository.getIds()
    override suspend fun acknowledge(event: Event) {
        acknowledgedEventIdsRepository.add(event.id)
    }

    override suspend fun disarm(event: Event) {
        runCatching {
            when (event) {
                is Event.MotionDetected -> securityRepository.setScriptActive(event.scriptId, false)
                is Event.GasLeakDetected ->
                    disarmWithAlarms(
                        event = event,
                        deviceType = 10047
                    )

                is Event.SmokeDetected ->
                    disarmWithAlarms(
                        event = event,
                        deviceType = 10044
                    )

                else -> disarm(scriptId = event.scriptId)
            }
            // Reached only if the disarm step did not throw, so a failed disarm leaves the event
            // unacknowledged.
            acknowledge(event)
        }.onFailure(Timber::e)
    }

    /**
     * Returns an empty success response; if any device update threw SmartHomeExceptions, the last
     * such error is rethrown after the script disarm.
     */
    private suspend fun disarmWithAlarms(event: Event, deviceType: Int): Response<Void> {
        var error: Exception? = null
        // Other exception types escape at once, skipping the remaining devices and the script
        // disarm.
        event.deviceIds.forEach { deviceId ->
            try {
                devicesRepository.updateDeviceProperties(
                    deviceId = deviceId,
                    deviceType = deviceType,
                    properties = listOf(PropertyRemote(PropertyNames.ALARM_STOPPED.key, true))
                )
            } catch (e: SmartHomeExceptions) {
                Timber.w(e, "disarm: ")
                error = e
            }
        }
        // Runs even when device updates failed.
        disarm(scriptId = event.scriptId)

        error?.let { throw it }

        return Response.success(null)
    }

    /**
     * Named-argument calls with scriptId resolve here, not to the public overload.
     */
    private suspend fun disarm(scriptId: String) {
        securityRepository.patchProperties(scriptId, listOf(DisarmRequest().toRemote()))
    }
}
