/*
 * Holds the current choices on the server changer screen: the selected backend and landedex hosts,
 * a set of extra backend hosts, one SDK config per feature field, the SSL checking flag, and
 * whether the app should restart after changes are applied.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.serverchanger

import ru.dortavo.smarthome.BackendLandedexHost
import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.MtsSdkCheckoutConfig
import ru.dortavo.smarthome.MtsSdkConfig
import ru.dortavo.smarthome.MtsSdkSupportConfig

data class ServerChangerUiState(
    val selectedHost: BackendHost,
    val selectedLandedexHost: BackendLandedexHost,
    val additionalBackendUrlList: Set<BackendHost>,
    val selectedMtsSdkSosConfig: MtsSdkConfig,
    val selectedMtsSdkSupportConfig: MtsSdkSupportConfig,
    val selectedMtsSdkCheckoutConfig: MtsSdkCheckoutConfig,
    val selectedMtsSdkPaymentConfig: MtsSdkConfig,
    val selectedMtsSdkPollsConfig: MtsSdkConfig,
    val selectedMtsSdkAnalyticsConfig: MtsSdkConfig,
    val isSslCheckingEnabled: Boolean,
    val shouldRestartAfterChanges: Boolean,
)
