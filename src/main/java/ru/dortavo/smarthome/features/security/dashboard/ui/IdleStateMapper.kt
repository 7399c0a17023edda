/*
 * Combines the sensor preferences, guard state, log records and last acknowledged time into one
 * Idle dashboard state. It returns null while guard content is missing. The triple is read in
 * order as smoke, water leak and gas leak.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.model.SecurityScriptState
import ru.dortavo.smarthome.features.security.model.SecuritySensorState

internal class IdleStateMapper(
    private val viewModel: SecurityDashboardViewModel,
) {
    operator fun invoke(
        preferences: Triple<SecuritySensorState, SecuritySensorState, SecuritySensorState>,
        guardStates: ContentState<GuardState>,
        logRecords: ContentState<List<Pair<Int, SecurityScriptState>>>,
        lastAcknowledgedRecordDate: Long?,
    ): SecurityDashboardViewModel.State.Idle? {
        // Returning null here blocks the whole Idle state until guard content exists, even if the
        // other inputs are ready.
        val guardState = guardStates.content ?: return null
        return SecurityDashboardViewModel.State.Idle(
            smokeState = preferences.first,
            waterLeakState = preferences.second,
            gasLeakState = preferences.third,
            guardUiState = SecurityDashboardViewModel.State.GuardUiState(
                guardState = viewModel.resolveStateWithDescription(guardState),
                transition = if (guardStates.isInProgress) SecurityDashboardViewModel.State.GuardUiState.Transition(
                    turningOn = guardStates.content is GuardState.Disabled,
                ) else null,
            ),
            logRecords = logRecords,
            lastAcknowledgedRecordMillis = lastAcknowledgedRecordDate,
        )
    }
}
