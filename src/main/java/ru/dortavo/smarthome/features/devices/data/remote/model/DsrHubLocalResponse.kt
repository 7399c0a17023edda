/*
 * Reply to a hub request. The result is a loosely typed list.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

data class DsrHubLocalResponse(
    val jsonrpc: String,
    val id: Int,
    val result: List<Any>
)
