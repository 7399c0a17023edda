/*
 * Immutable display state for the no-network modal; isLoading defaults to false and drives the
 * help button loader.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.nomynetworkerror

import ru.dortavo.smarthome.core.ui.view.TextAlignment

data class DaichiNoMyNetworkErrorUi(
    val title: String,
    val text: String,
    val textAlign: TextAlignment,
    val isLoading: Boolean = false,
)
