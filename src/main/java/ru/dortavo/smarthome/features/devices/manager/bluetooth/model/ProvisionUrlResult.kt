/*
 * Three-way outcome of URL provisioning: Success, Disconnect, or Error holding an optional
 * Throwable.
 */
package ru.dortavo.smarthome.features.devices.manager.bluetooth.model

sealed class ProvisionUrlResult {
    class Error(val t: Throwable? = null) : ProvisionUrlResult()
    object Success : ProvisionUrlResult()
    object Disconnect : ProvisionUrlResult()
}
