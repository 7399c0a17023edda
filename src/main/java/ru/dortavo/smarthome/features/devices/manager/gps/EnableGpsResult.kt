/*
 * Outcomes that GpsManager reports to its callback after a request to turn GPS on.
 */
package ru.dortavo.smarthome.features.devices.manager.gps

sealed class EnableGpsResult {
    object Success : EnableGpsResult()

    object IsAlreadyEnabled : EnableGpsResult()

    object Canceled : EnableGpsResult()

    object Error : EnableGpsResult()
}
