/*
 * Runs a guard on/off request through the scripts repository and reports progress in a boolean
 * state flow. toggleGuard sets the flag to true, starts a socket listener for the script, then
 * calls setScriptActive on the IO scope. The flag clears when a socket event shows the requested
 * is_active value or when the request ends; the listener is cancelled at that point too. Failures
 * are logged and shown as an error modal on the main thread.
 */
package ru.dortavo.smarthome.features.security.security_holder

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.security.data.ScriptSocketEventsHolder
import timber.log.Timber

class ToggleGuardManager @Inject constructor(
    private val router: Router,
    private val resources: ResourcesProvider,
    private val repository: ScriptsRepository,
    private val scriptSocketEventsHolder: ScriptSocketEventsHolder
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var toggleGuardJob: Job? = null
    private var trackScriptJob: Job? = null
    private val _toggleState = MutableStateFlow(value = false)
    val toggleState: StateFlow<Boolean> = _toggleState

    /**
     * Включает или выключает охрану через скрипт с id = scriptId
     */
    fun toggleGuard(scriptId: String, turnOn: Boolean) {
        // A second call made while a request is still running is ignored, so only one
        // setScriptActive call runs at a time.
        if (toggleGuardJob?.isActive == true) {
            return
        }
        _toggleState.value = true
        // The listener starts before the request, so events sent while the call runs are observed.
        trackGuardState(scriptId, turnOn)

        toggleGuardJob = scope.launch {
            try {
                repository.setScriptActive(scriptId, turnOn)
            } catch (e: Throwable) {
                Timber.e(e)
                onMain { router.navigateTo(SimpleModalScreen.error(resources)) }
            } finally {
                trackScriptJob?.cancel()
                _toggleState.value = false
            }
        }
    }

    private fun trackGuardState(scriptId: String, turnOn: Boolean) {
        // Any earlier listener is cancelled, so only one collector writes the flag.
        trackScriptJob?.cancel()
        trackScriptJob = scope.launch {
            scriptSocketEventsHolder.securityStateObservable.collectLatest { device ->
                if (device.objectId == scriptId) {
                    // The value is read through its string form. A missing value, or any text
                    // other than exactly "true" or "false", gives null, which never equals turnOn.
                    val isActive: Boolean? = device.getPropertyValue("is_active")
                        ?.toString()
                        ?.toBooleanStrictOrNull()
                    if (isActive == turnOn) {
                        _toggleState.value = false
                    }
                }
            }
        }
    }
}
