package ru.dortavo.smarthome.features.devices.ui.screens.dsrhub

/**
 * The fragment receives this state as nullable, and skips null until the first result.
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
