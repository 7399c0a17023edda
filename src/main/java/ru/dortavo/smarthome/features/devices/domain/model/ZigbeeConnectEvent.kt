/*
 * Models the stages of one Zigbee connection attempt as a closed set of events: starting, paired,
 * error and success.
 */
package ru.dortavo.smarthome.features.devices.domain.model

sealed class ZigbeeConnectEvent {

    object Starting : ZigbeeConnectEvent()

    data class Paired(
        val connectTimeout: Long,
        val deviceType: Int,
    ) : ZigbeeConnectEvent()

    object Error : ZigbeeConnectEvent()

    data class Success(
        val deviceType: Int,
        val deviceId: String,
    ) : ZigbeeConnectEvent()

}
