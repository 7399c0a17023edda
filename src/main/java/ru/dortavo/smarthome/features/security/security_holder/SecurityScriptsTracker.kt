/*
 * Keeps an in-memory list of security-category scripts for a location and patches it from socket
 * events. `sync` loads the list from the scripts repository, and subscribing to `scripts` starts
 * one shared job that collects script socket events. Each event is matched by `objectId` against
 * the current list and dispatched by type. That leads to an activity update, a property update or
 * a full re-sync. Updates replace the matching script with a copy inside `_scripts.update`, so
 * subscribers get a new list each time.
 */
package ru.dortavo.smarthome.features.security.security_holder

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.socket.domain.SocketEventType
import ru.dortavo.smarthome.core.socket.domain.model.SocketEvent
import ru.dortavo.smarthome.features.devices.data.mapper.toDeviceProperty
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.security.data.ScriptSocketEventsHolder
import ru.dortavo.smarthome.features.security.model.SecurityCategory

class SecurityScriptsTracker @Inject constructor(
    private val locationRepository: LocationsRepository,
    private val scriptsRepository: ScriptsRepository,
    private val scriptSocketEventsHolder: ScriptSocketEventsHolder,
) {

    private companion object {
        const val DATE_TIME_FORMAT_ENDING = "Z"
    }

    /**
     * SupervisorJob keeps a failing child coroutine from cancelling the scope, so tracking can be
     * launched again later.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Null means `sync` has not finished yet; `filterNotNull` keeps subscribers from seeing that
     * state.
     */
    private val _scripts: MutableStateFlow<List<Script>?> = MutableStateFlow(null)

    private var trackSocketsEventsJob: Job? = null
    /**
     * The first subscriber starts event tracking. When a collector finishes and no subscriptions
     * remain, the tracking job is cancelled.
     */
    val scripts: Flow<List<Script>> = _scripts
        .onSubscription { trackSocketEvents() }
        .onCompletion { if (_scripts.subscriptionCount.value == 0) trackSocketsEventsJob?.cancel() }
        .filterNotNull()

    suspend fun sync(locationId: String) {
        val securityCategories: List<String> = SecurityCategory.values().map { it.value }
        _scripts.value = scriptsRepository.getScripts(locationId).filter { it.category in securityCategories }
    }

    private fun trackSocketEvents() {
        // This guard means all subscribers share one tracking job instead of each launching its
        // own.
        if (trackSocketsEventsJob?.isActive == true) return
        trackSocketsEventsJob = scope.launch {
            // `collectLatest` cancels handling of an event that is still running when a newer one
            // arrives.
            scriptSocketEventsHolder.securityStateObservable.collectLatest { socketEvent ->
                val scriptIds = _scripts.value?.map { it.id } ?: emptyList()
                if (socketEvent.objectId in scriptIds) {
                    when (SocketEventType.getByIndexOrNull(socketEvent.eventType)) {
                        SocketEventType.UPDATE -> onScriptUpdate(socketEvent)
                        SocketEventType.PROPERTY_UPDATE -> onScriptPropertyUpdate(socketEvent)
                        // This re-syncs the repository's current location, not necessarily the one
                        // passed to the last `sync`. Nothing happens when that location is null.
                        SocketEventType.REFRESH -> locationRepository.currentLocationId?.let { sync(it) }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun onScriptUpdate(socketEvent: SocketEvent) {
        // The event is dropped if `is_active` is missing or its text is not exactly "true" or
        // "false"; for example, "TRUE" gives null.
        val isActive = (socketEvent.getPropertyValue("is_active") ?: return).toString().toBooleanStrictOrNull() ?: return

        _scripts.update { current -> current?.map { oldScript ->
            if (oldScript.id == socketEvent.objectId) {
                val newProperties = oldScript.properties.toMutableList()
                // Removing before adding leaves a single timestamp entry, holding the event's
                // timestamp.
                newProperties.cleanOldProperties("is_active_changed_timestamp")
                newProperties.add(PropertyRemote(name = "is_active_changed_timestamp", value = socketEvent.timestamp))
                oldScript.copy(isActive = isActive, properties = newProperties)
            } else {
                oldScript
            }
        } }
    }

    private fun onScriptPropertyUpdate(socketEvent: SocketEvent) {
        val isAlarm = socketEvent.getPropertyValue("alarm")?.toString()?.toBooleanStrictOrNull()
        // Continues only if `alarm` is a strict boolean or an alarm-triggered timestamp is
        // present.
        if (isAlarm == null && socketEvent.getPropertyValue("alarm_triggered_timestamp") == null) return

        _scripts.update { current -> current?.map { oldScript ->
            if (oldScript.id == socketEvent.objectId) {
                val newProperties = oldScript.properties.toMutableList()
                // Every old property whose name appears in the event is removed, and the event's
                // versions are then appended.
                newProperties.cleanOldProperties(*socketEvent.properties.map { it.name }.toTypedArray())
                newProperties.addAll(socketEvent.getFixedProperties())
                oldScript.copy(properties = newProperties)
            } else {
                oldScript
            }
        } }
    }

    private fun SocketEvent.getFixedProperties() = properties.map { socketEventProperty ->
        if (socketEventProperty.name == "alarm_triggered_timestamp" || socketEventProperty.name == "alarm_disarmed_timestamp") {
            // A value like "abc" fails the check and falls back to the event's own timestamp. If
            // both fail, the property gets a null value.
            val timestamp = ((socketEventProperty.value as? String)?.takeIfValidDateTime() ?: timestamp?.takeIfValidDateTime())
            socketEventProperty.copy(value = timestamp).toDeviceProperty()
        } else {
            socketEventProperty.toDeviceProperty()
        }

    }

    private fun String.takeIfValidDateTime(): String? {
        // Accepts only non-empty strings ending in "Z".
        return takeIf { it.isNotEmpty() && it.endsWith(DATE_TIME_FORMAT_ENDING) }
    }

    private fun MutableList<Property>.cleanOldProperties(vararg names: String) {
        // Removes every matching entry, including duplicates.
        removeIf { names.contains(it.name) }
    }
}
