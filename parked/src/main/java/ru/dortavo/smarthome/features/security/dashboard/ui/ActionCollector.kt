/*
 * Carries out each dashboard action against the view model, but only while the current state is
 * Idle. The handler reads its inputs from that Idle snapshot. Guard toggles also send an analytics
 * event chosen from the guard state before the toggle. The three sensor toggles share one toggle
 * overload. Acknowledging stores a record's change time, and loading more asks the security log
 * for the next page.
 */
package ru.dortavo.smarthome.features.security.dashboard.ui

import kotlinx.coroutines.flow.FlowCollector

import ru.dortavo.smarthome.features.security.SecurityScreens
import ru.dortavo.smarthome.features.security.model.GuardState
import ru.dortavo.smarthome.features.security.model.WithChangeDateTime
import ru.dortavo.smarthome.features.security.model.changeMillis

internal class ActionCollector(
    private val viewModel: SecurityDashboardViewModel,
) : FlowCollector<SecurityDashboardViewModel.Action> {
    override suspend fun emit(value: SecurityDashboardViewModel.Action) {
        // Actions that arrive in any other state are dropped, since every branch needs fields of
        // the Idle snapshot.
        val state = viewModel._state.value as? SecurityDashboardViewModel.State.Idle ?: return
        when (value) {
            SecurityDashboardViewModel.Action.ToggleGuard -> {
                viewModel.toggle(guardUiState = state.guardUiState)
                // The event comes from the snapshot taken before the toggle. Enabled logs the
                // switch-off tap, Disabled logs the switch-on tap, and any other guard state logs
                // nothing.
                when (state.guardUiState.guardState) {
                    is GuardState.Enabled -> viewModel.analyticsEventTracker.trackEvent(
                        "vidzhety",
                        "vykluchit_bezopasnost",
                        "element_tap",
                        null,
                        paramId = "vidzhety-tap-vykluchit_bezopasnost-bezopasnost",
                        paramRequestUrl = "/moi_dom/bezopasnost",
                        paramHubUid = "bezopasnost"
                    )

                    is GuardState.Disabled -> viewModel.analyticsEventTracker.trackEvent(
                        "vidzhety",
                        "vkluchit_bezopasnost",
                        "element_tap",
                        null,
                        paramId = "vidzhety-tap-vkluchit_bezopasnost-bezopasnost",
                        paramRequestUrl = "/moi_dom/bezopasnost",
                        paramHubUid = "bezopasnost"
                    )

                    else -> Unit
                }
            }

            // The sensor branches differ only in the sensor state, the onboarding effect and the
            // settings screen passed in.
            SecurityDashboardViewModel.Action.ToggleSmoke -> viewModel.toggle(
                onboardingState = state.smokeState,
                launchOnboardingEffect = SecurityDashboardViewModel.Effect.LaunchSmokeOnboarding,
                settingsScreen = SecurityScreens.SmokeSettings,
            )

            SecurityDashboardViewModel.Action.ToggleWaterLeak -> viewModel.toggle(
                onboardingState = state.waterLeakState,
                launchOnboardingEffect = SecurityDashboardViewModel.Effect.LaunchWaterLeakOnboarding,
                settingsScreen = SecurityScreens.LeakSettings,
            )

            SecurityDashboardViewModel.Action.ToggleGasLeak -> viewModel.toggle(
                onboardingState = state.gasLeakState,
                launchOnboardingEffect = SecurityDashboardViewModel.Effect.LaunchGasLeakOnboarding,
                settingsScreen = SecurityScreens.GasSettings,
            )

            SecurityDashboardViewModel.Action.SettingPressed -> {
                viewModel.router.navigateTo(SecurityScreens.Settings)
            }

            // If the records have no content or no record carries a change date, nothing is
            // stored. Otherwise the first match in list order wins.
            SecurityDashboardViewModel.Action.AcknowledgeRecords -> {
                // Берём первую запись с датой изменения
                state.logRecords.content?.firstOrNull { it.second is WithChangeDateTime }
                    ?.let { (it.second as WithChangeDateTime).changeMillis }
                    ?.let { viewModel.setLastAcknowledgedRecordMillis(it) }
            }

            // The log loads the next page itself; this state snapshot is not read here.
            SecurityDashboardViewModel.Action.LoadMoreLogRecords -> viewModel.securityLog.more()
        }
    }
}
