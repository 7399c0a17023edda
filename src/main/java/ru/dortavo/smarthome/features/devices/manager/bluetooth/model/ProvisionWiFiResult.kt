/*
 * Outcome of Wi-Fi provisioning; ErrorWiFiConnect carries the provisioning library's failure
 * reason, kept apart from Error's generic optional Throwable.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth.model

import com.espressif.provisioning.ESPConstants

sealed class ProvisionWiFiResult {
    object Success : ProvisionWiFiResult()
    class ErrorWiFiConnect(val reason: ESPConstants.ProvisionFailureReason? = null) : ProvisionWiFiResult()
    class Error(val t: Throwable? = null) : ProvisionWiFiResult()
}
