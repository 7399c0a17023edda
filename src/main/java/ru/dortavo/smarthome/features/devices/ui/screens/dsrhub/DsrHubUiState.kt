package ru.dortavo.smarthome.features.devices.ui.screens.dsrhub

/**
 * The fragment receives this state as nullable, and treats null like Error.
 */
sealed class DsrHubUiState {

    data class Success(
        val deviceName: String,
        val roomName: String,
        val iconUrl: String,
        val isOnline: Boolean,
    ) : DsrHubUiState()

    /**
     * Carries no detail. Both a null info result and a failed request map here.
     */
    object Error: DsrHubUiState()
}
