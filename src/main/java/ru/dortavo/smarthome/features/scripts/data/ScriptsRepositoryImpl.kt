/*
 * Keeps a location's script list in sync by combining REST calls with socket events, and sends
 * script changes back to the server. trackScripts fetches the list once at start and again on
 * every script REFRESH event. Between refreshes it overlays active states taken from script UPDATE
 * events onto the fetched list. The write methods run on the IO dispatcher and turn any
 * unsuccessful HTTP response into a RuntimeException. Scripts in the in-home and out-of-home
 * categories are removed from every fetched list unless the IN_OUT_HOME toggle is on.
 */
package ru.dortavo.smarthome.features.scripts.data

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import retrofit2.Response
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository
import ru.dortavo.smarthome.core.socket.domain.SocketEventType
import ru.dortavo.smarthome.core.socket.domain.SocketObjectTypes
import ru.dortavo.smarthome.core.socket.domain.model.EventProperty
import ru.dortavo.smarthome.core.utils.di.IoDispatcher
import ru.dortavo.smarthome.features.devices.data.mapper.toDeviceProperty
import ru.dortavo.smarthome.features.devices.data.remote.PropertyRemote
import ru.dortavo.smarthome.features.devices.domain.Property
import ru.dortavo.smarthome.features.devices.domain.isActive
import ru.dortavo.smarthome.features.scripts.data.remote.ScriptRest
import ru.dortavo.smarthome.features.scripts.data.remote.model.ChangeScriptStateRequest
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.scripts.domain.model.DefaultScriptCategory
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.scripts.mappers.toDomain
import ru.dortavo.smarthome.features.scripts.mappers.toRemote

class ScriptsRepositoryImpl @Inject constructor(
    private val scriptRest: ScriptRest,
    private val socketEventRepository: SocketEventRepository,
    private val featureToggle: FeatureToggle,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : ScriptsRepository {
    /**
     * The emitted list is the fetched list with socket-reported active states applied. An
     * exception from the fetch ends the collected flow.
     */
    override fun trackScripts(locationId: String): Flow<List<Script>> {
        // REFRESH events are reduced to Unit, and onStart adds one more Unit, so the first fetch
        // happens without waiting for an event.
        return socketEventRepository.eventsBy(
            SocketEventType.REFRESH,
            SocketObjectTypes.SCRIPT,
        )
            .map { Unit }
            .onStart { emit(Unit) }
            .flatMapLatest {
                // flatMapLatest cancels the previous inner flow on each refresh. The accumulated
                // state map therefore starts empty again and is applied to the freshly fetched
                // list.
                val scripts = getScripts(locationId)

                socketEventRepository
                    .eventsBy(SocketEventType.UPDATE, SocketObjectTypes.SCRIPT)
                    .mapNotNull {
                        // Events whose properties carry no active flag give null and are dropped
                        // by mapNotNull.
                        val isActive = it.properties
                            .map(EventProperty::toDeviceProperty)
                            .isActive()

                        if (isActive != null) {
                            // A new entry for the same id replaces the old one in the scan,
                            // because map addition keeps the right-hand value. For example,
                            // a:true, then b:false, then a:false accumulates to {a:false,
                            // b:false}.
                            mapOf(it.objectId to isActive)
                        } else {
                            null
                        }
                    }
                    // Accumulates the latest active state per script id
                    .scan(mapOf<String, Boolean>()) { acc, value -> acc + value }
                    .map { mapById ->
                        scripts.map { script ->
                            val isActive = mapById[script.id]

                            // Scripts that have had no update since the last refresh keep their
                            // fetched state. Because scan first emits its empty seed, the
                            // unmodified list is emitted right away.
                            if (isActive != null) {
                                script.copy(isActive = isActive)
                            } else {
                                script
                            }
                        }
                    }
            }
    }

    override suspend fun getScripts(
        locationId: String,
    ): List<Script> {
        return withContext(ioDispatcher) {
            scriptRest.getScriptsByLocationId(locationId)
                .map { it.toDomain() }
                .filterByInOutFeatureToggle()
        }
    }

    /**
     * When the toggle is off, any script whose category matches the IN_HOME or OUT_HOME tag is
     * removed. All other scripts keep their order.
     */
    private fun List<Script>.filterByInOutFeatureToggle(): List<Script> {
        return if (featureToggle.isEnabled(FeatureToggleType.IN_OUT_HOME)) {
            this
        } else {
            this.filter {
                it.category != DefaultScriptCategory.IN_HOME.tag &&
                        it.category != DefaultScriptCategory.OUT_HOME.tag
            }
        }
    }

    /**
     * The server response body is not read. Only the success status is checked.
     */
    override suspend fun setScriptActive(
        id: String,
        isActive: Boolean,
    ) {
        return withContext(ioDispatcher) {
            parseNoContentResponse(
                scriptRest.changeScriptState(
                    id = id,
                    changeScriptStateRequest = ChangeScriptStateRequest(isActive = isActive),
                )
            )
        }
    }

    override suspend fun updateScript(
        id: String,
        updateScriptRequest: Script,
    ) {
        return withContext(ioDispatcher) {
            parseNoContentResponse(
                scriptRest.updateScript(
                    id = id,
                    updateScriptRequest = updateScriptRequest.toRemote(),
                )
            )
        }
    }

    /**
     * Only each property's name and value are sent to the server.
     */
    override suspend fun patchProperties(
        scriptId: String,
        properties: List<Property>,
    ) {
        withContext(ioDispatcher) {
            parseNoContentResponse(
                scriptRest.patchProperties(
                    id = scriptId,
                    properties = properties.toRemote(),
                )
            )
        }
    }

    override suspend fun runScript(scriptId: String) {
        withContext(ioDispatcher) {
            parseNoContentResponse(
                scriptRest.runScript(id = scriptId)
            )
        }
    }

    /**
     * Any non-2xx status throws, so callers see a failure as an exception rather than as a return
     * value. A successful body is ignored.
     */
    private fun <T> parseNoContentResponse(response: Response<T>) {
        if (!response.isSuccessful) {
            throw RuntimeException("${response.errorBody()}")
        }
    }

    /**
     * Builds the request payload for patchProperties.
     */
    private fun List<Property>.toRemote(): List<PropertyRemote> {
        return map {
            PropertyRemote(
                name = it.name,
                value = it.value
            )
        }
    }
}
