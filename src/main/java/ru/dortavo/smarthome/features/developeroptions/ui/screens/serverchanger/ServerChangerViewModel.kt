/*
 * A developer screen keeps a draft of backend host, Landedex host, extra backend URLs, SDK configs
 * and two flags in one state flow, seeded from AppConfig. Each select or enable method changes one
 * field of the draft, and applyButtonEnabled compares the whole draft with AppConfig after every
 * change. apply writes only the fields that differ through DevelopmentConfigChanger and saves the
 * host pair last. If the hosts changed, it logs out before restarting or going back. Pressing back
 * with unsaved edits opens a modal that offers to apply them.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.serverchanger

import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import ru.dortavo.smarthome.BackendLandedexHost
import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.MtsSdkCheckoutConfig
import ru.dortavo.smarthome.MtsSdkConfig
import ru.dortavo.smarthome.MtsSdkSupportConfig
import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.core.ui.util.RestartAppUseCase
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.DeveloperOptionsScreens

/**
 * The class delegates ResourcesProvider to the injected instance, so the getString calls in
 * onBackPressed resolve through it.
 */
class ServerChangerViewModel @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val authApi: AuthApi,
    private val restartAppUseCase: RestartAppUseCase,
    private val appConfig: AppConfig,
    private val developmentConfigChanger: DevelopmentConfigChanger
) : BaseViewModel(), ResourcesProvider by resourcesProvider {

    /**
     * The draft starts equal to AppConfig field by field, so isStateChange is false until the user
     * edits something.
     */
    private val _uiState = MutableStateFlow(
        ServerChangerUiState(
            selectedHost = appConfig.backendHost,
            selectedLandedexHost = appConfig.backendLandedexHost,
            additionalBackendUrlList = appConfig.additionalBackendUrlList,
            selectedMtsSdkSosConfig = appConfig.mtsSdkSosConfig,
            selectedMtsSdkSupportConfig = appConfig.mtsSdkSupportConfig,
            selectedMtsSdkCheckoutConfig = appConfig.mtsSdkCheckoutConfig,
            selectedMtsSdkPaymentConfig = appConfig.mtsSdkPaymentConfig,
            selectedMtsSdkPollsConfig = appConfig.mtsSdkPollsConfig,
            selectedMtsSdkAnalyticsConfig = appConfig.mtsSdkAnalyticsConfig,
            isSslCheckingEnabled = appConfig.isSslCheckingEnabled,
            shouldRestartAfterChanges = appConfig.shouldRestartAfterChanges
        )
    )
    val uiState: StateFlow<ServerChangerUiState> = _uiState.asStateFlow()

    /**
     * Eagerly starts collecting when the view model is created, so the value stays current even
     * with no collector; the initial false matches the unedited starting draft.
     */
    val applyButtonEnabled: StateFlow<Boolean> = _uiState.map { state ->
        isStateChange(state)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * The Landedex host is derived from the backend host and cannot be chosen on its own: prod
     * pairs with prod, and every other host, including added custom URLs, pairs with test.
     */
    fun selectBackendHost(host: BackendHost) {
        _uiState.update {
            it.copy(
                selectedHost = host,
                selectedLandedexHost = if (host != BackendHost.prod) {
                    BackendLandedexHost.test
                } else {
                    BackendLandedexHost.prod
                }
            )
        }
    }

    /**
     * Each setter replaces one field through update, which re-runs its lambda if the state changed
     * concurrently, and every change recomputes applyButtonEnabled.
     */
    fun selectedMtsSdkSosConfig(config: MtsSdkConfig) {
        _uiState.update {
            it.copy(
                selectedMtsSdkSosConfig = config
            )
        }
    }

    fun selectMtsSdkSupportConfig(config: MtsSdkSupportConfig) {
        _uiState.update {
            it.copy(
                selectedMtsSdkSupportConfig = config
            )
        }
    }

    fun selectMtsSdkCheckoutConfig(config: MtsSdkCheckoutConfig) {
        _uiState.update {
            it.copy(
                selectedMtsSdkCheckoutConfig = config
            )
        }
    }

    fun selectMtsSdkPaymentConfig(config: MtsSdkConfig) {
        _uiState.update {
            it.copy(
                selectedMtsSdkPaymentConfig = config
            )
        }
    }

    fun selectMtsSdkPollsConfig(config: MtsSdkConfig) {
        _uiState.update {
            it.copy(
                selectedMtsSdkPollsConfig = config
            )
        }
    }

    fun selectMtsSdkAnalyticsConfig(config: MtsSdkConfig) {
        _uiState.update {
            it.copy(
                selectedMtsSdkAnalyticsConfig = config
            )
        }
    }

    fun enableSslChecking(value: Boolean) {
        _uiState.update {
            it.copy(
                isSslCheckingEnabled = value
            )
        }
    }

    /**
     * This flag is compared like the other fields, so toggling it alone enables apply; apply and
     * restartAppOrBack read the draft value, not the stored one.
     */
    fun enableRestartAfterChanged(value: Boolean) {
        _uiState.update {
            it.copy(
                shouldRestartAfterChanges = value
            )
        }
    }

    /**
     * If the dialog returns a null result or no "data" string, nothing is added; otherwise the
     * string is wrapped as a BackendHost as is.
     */
    fun showAdditionalBackendUrlDialog() {
        router.startForData(DeveloperOptionsScreens.AddHost(resourcesProvider)) { result ->
            result?.getString("data")?.let { url ->
                addAdditionalBackendUrl(BackendHost(url))
            }
        }
    }

    /**
     * List plus does not dedupe, so adding the same URL twice keeps both entries. The new URL also
     * becomes the selected host, with a test Landedex host.
     */
    fun addAdditionalBackendUrl(url: BackendHost) {
        _uiState.update { state ->
            state.copy(
                additionalBackendUrlList = state.additionalBackendUrlList + url
            )
        }
        // The list update and the selection are two separate updates, so a collector can briefly
        // see the new URL in the list before it is selected.
        selectBackendHost(url)
    }

    /**
     * List minus removes only the first matching entry, so a duplicate added earlier stays in the
     * list.
     */
    fun removeAdditionalBackendUrl(url: BackendHost) {
        _uiState.update { state ->
            state.copy(
                additionalBackendUrlList = state.additionalBackendUrlList - url
            )
        }
        // This reads the state after the removal. If the removed URL was selected, selection falls
        // back to test, which also sets the Landedex host to test.
        if (uiState.value.selectedHost == url) {
            selectBackendHost(BackendHost.test)
        }
    }

    /**
     * Each field is compared with AppConfig and written only when it differs. The host pair is
     * handled last because it decides whether a logout precedes leaving the screen.
     */
    fun apply() {
        if (uiState.value.selectedMtsSdkSosConfig != appConfig.mtsSdkSosConfig) {
            developmentConfigChanger.setMtsSdkSosConfig(uiState.value.selectedMtsSdkSosConfig)
        }
        if (uiState.value.selectedMtsSdkSupportConfig != appConfig.mtsSdkSupportConfig) {
            developmentConfigChanger.setMtsSdkSupportConfig(uiState.value.selectedMtsSdkSupportConfig)
        }
        if (uiState.value.selectedMtsSdkCheckoutConfig != appConfig.mtsSdkCheckoutConfig) {
            developmentConfigChanger.setMtsSdkCheckoutConfig(uiState.value.selectedMtsSdkCheckoutConfig)
        }
        if (uiState.value.selectedMtsSdkPaymentConfig != appConfig.mtsSdkPaymentConfig) {
            developmentConfigChanger.setMtsSdkPaymentConfig(uiState.value.selectedMtsSdkPaymentConfig)
        }
        if (uiState.value.selectedMtsSdkPollsConfig != appConfig.mtsSdkPollsConfig) {
            developmentConfigChanger.setMtsSdkPollsConfig(uiState.value.selectedMtsSdkPollsConfig)
        }
        if (uiState.value.selectedMtsSdkAnalyticsConfig != appConfig.mtsSdkAnalyticsConfig) {
            developmentConfigChanger.setMtsSdkAnalyticsConfig(uiState.value.selectedMtsSdkAnalyticsConfig)
        }
        if (uiState.value.isSslCheckingEnabled != appConfig.isSslCheckingEnabled) {
            developmentConfigChanger.setSslCheckingEnabled(uiState.value.isSslCheckingEnabled)
        }
        if (uiState.value.shouldRestartAfterChanges != appConfig.shouldRestartAfterChanges) {
            developmentConfigChanger.setShouldRestartAfterChanges(uiState.value.shouldRestartAfterChanges)
        }

        // The list comparison ignores order and duplicates, so a draft of [a, a] against a stored
        // [a] is not written.
        if (isAdditionalBackendUrlListStateChange(uiState.value)) {
            developmentConfigChanger.setAdditionalBackendUrlList(uiState.value.additionalBackendUrlList)
        }

        val newHost = uiState.value.selectedHost
        val newLandedexHost = uiState.value.selectedLandedexHost

        // If both hosts are unchanged, no logout happens; any other changed fields have already
        // been written above.
        if (appConfig.backendHost == newHost &&
            appConfig.backendLandedexHost == newLandedexHost
        ) {
            restartAppOrBack()
        } else {
            developmentConfigChanger.setBackendHost(newHost)
            developmentConfigChanger.setBackendLandedexHost(newLandedexHost)
            // Switching hosts invalidates the session, so log out first
            launch {
                // The argument is true exactly when the draft says not to restart after changes.
                authApi.logout(!uiState.value.shouldRestartAfterChanges)
                // Restart or back runs only after logout returns, inside the launched coroutine.
                restartAppOrBack()
            }
        }
    }

    fun onBackPressed() {
        // This uses the same check as applyButtonEnabled, so back opens the modal exactly when
        // apply is enabled.
        if (isStateChange(uiState.value)) {
            router.navigateTo(
                SimpleModalScreen(
                    message = getString(R.string.server_changer_should_apply),
                    primaryAction = ActionUi(getString(R.string.server_changer_apply)) {
                        // apply ends by restarting the app or calling router.back itself. The
                        // cancel action does nothing, so the user stays on the screen with the
                        // draft kept.
                        apply()
                    },
                    secondaryAction = ActionUi(getString(R.string.cancel)) {
                        /* no op */
                    }
                )
            )
        } else {
            router.back()
        }
    }

    private fun restartAppOrBack() {
        // When true, the app restarts instead of navigating back.
        if (uiState.value.shouldRestartAfterChanges) {
            restartAppUseCase.invoke()
        } else {
            router.back()
        }
    }

    /**
     * Returns true if any single field differs from AppConfig. The URL list is compared as a set,
     * and every other field with !=.
     */
    internal fun isStateChange(uiState: ServerChangerUiState): Boolean {
        return (uiState.selectedHost != appConfig.backendHost) ||
            (uiState.selectedLandedexHost != appConfig.backendLandedexHost) ||
            (isAdditionalBackendUrlListStateChange(uiState)) ||
            (uiState.selectedMtsSdkSosConfig != appConfig.mtsSdkSosConfig) ||
            (uiState.selectedMtsSdkSupportConfig != appConfig.mtsSdkSupportConfig) ||
            (uiState.selectedMtsSdkCheckoutConfig != appConfig.mtsSdkCheckoutConfig) ||
            (uiState.selectedMtsSdkPaymentConfig != appConfig.mtsSdkPaymentConfig) ||
            (uiState.selectedMtsSdkPollsConfig != appConfig.mtsSdkPollsConfig) ||
            (uiState.selectedMtsSdkAnalyticsConfig != appConfig.mtsSdkAnalyticsConfig) ||
            (uiState.isSslCheckingEnabled != appConfig.isSslCheckingEnabled) ||
            (uiState.shouldRestartAfterChanges != appConfig.shouldRestartAfterChanges)
    }

    /**
     * Mutual containsAll means the two lists hold the same distinct elements. For example, stored
     * [a, b] against draft [b, a] gives false, while draft [a] gives true because b is missing.
     */
    private fun isAdditionalBackendUrlListStateChange(uiState: ServerChangerUiState): Boolean {
        return !uiState.additionalBackendUrlList.containsAll(appConfig.additionalBackendUrlList) ||
            !appConfig.additionalBackendUrlList.containsAll(uiState.additionalBackendUrlList)
    }
}
