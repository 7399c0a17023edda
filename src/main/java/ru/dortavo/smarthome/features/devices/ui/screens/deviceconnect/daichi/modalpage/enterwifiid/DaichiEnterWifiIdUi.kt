/*
 * State rendered by the Wi-Fi identifier screen: its texts, their alignment, the field value and
 * the loader flag.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi.modalpage.enterwifiid

import ru.dortavo.smarthome.core.ui.view.TextAlignment

data class DaichiEnterWifiIdUi(
    val title: String,
    val text: String,
    val textAlign: TextAlignment,
    val wifiId: String,
    val isLoading: Boolean = false
)
