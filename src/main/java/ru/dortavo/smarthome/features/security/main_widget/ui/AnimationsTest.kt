/*
 * Pushes a fixed, timed sequence of guard states into a MutableStateFlow<SecurityScriptsState> to
 * exercise the widget's transitions. Each step copies the incoming state and replaces only
 * guardState, so all other fields keep the values passed in.
 */
package ru.dortavo.smarthome.features.security.main_widget.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.security_holder.SecurityScriptsState

/**
 * Suspends for about 19.7 s: a 5000 ms start, nine 300 ms gaps and four 3000 ms gaps. Because
 * delay is cancellable, cancelling the job leaves the last state set. A full run ends on Disabled
 * rather than on the original state.
 */
suspend fun MutableStateFlow<SecurityScriptsState>.testAnimations(state: SecurityScriptsState) {
    // Captured before any write and reused only by the Enabled step with scriptId "123". Every
    // other step uses an empty time.
    val time = state.guardState.time
    delay(5000)
    value = state.copy(guardState = GuardState.Disabled(scriptId = null, time = ""))
    delay(300)
    value = state.copy(guardState = GuardState.Enabled(scriptId = null, time = ""))
    delay(300)
    value = state.copy(guardState = GuardState.Disabled(scriptId = null, time = ""))
    delay(300)
    value = state.copy(guardState = GuardState.Enabled(scriptId = null, time = ""))
    delay(300)
    value = state.copy(guardState = GuardState.Alarm(
        scriptId = null,
        time = "",
        eventId = "",
        roomName = null,
        deviceName = null
    ))
    delay(300)
    value = state.copy(guardState = GuardState.Disabled(scriptId = null, time = ""))
    delay(300)
    value = state.copy(guardState = GuardState.Enabled(scriptId = null, time = ""))
    delay(300)
    value = state.copy(guardState = GuardState.Disabled(scriptId = null, time = ""))
    delay(300)
    value = state.copy(guardState = GuardState.Enabled(scriptId = null, time = ""))
    delay(3000)
    value = state.copy(guardState = GuardState.Disabled(scriptId = null, time = ""))
    delay(3000)
    value = state.copy(guardState = GuardState.Enabled(scriptId = null, time = ""))
    delay(300)
    value = state.copy(guardState = GuardState.Enabled(scriptId = "123", time = time))
    delay(3000)
    value = state.copy(guardState = GuardState.Alarm(
        scriptId = null,
        time = "",
        eventId = "",
        roomName = null,
        deviceName = null
    ))
    delay(3000)
    value = state.copy(guardState = GuardState.Disabled(scriptId = null, time = ""))
}
