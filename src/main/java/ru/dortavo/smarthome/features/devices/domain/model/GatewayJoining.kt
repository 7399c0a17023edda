/*
 * Models opening or closing one gateway for joining; only the permit case carries a millisecond
 * timeout.
 */
package ru.dortavo.smarthome.features.devices.domain.model

sealed class GatewayJoining(
    val gatewayId: String
) {
    class Permit(
        gatewayId: String,
        val timeoutMs: Long
    ) : GatewayJoining(gatewayId)

    class Forbid(gatewayId: String) : GatewayJoining(gatewayId)

    companion object {
        /**
         * 60,000 ms is one minute.
         */
        const val DEFAULT_TIMEOUT = 60_000L
    }
}
