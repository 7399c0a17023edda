package ru.telvolin.sso.logger.collectors

import ru.telvolin.sso.logger.detectors.ContextLogDetector
import ru.telvolin.sso.logger.detectors.VpnDetector

/**
 * Collects VPN state and network type via injected [VpnDetector] and [ContextLogDetector] instances.
 *
 * @param vpnDetector detector for VPN connections.
 * @param networkDetector detector for network type.
 */
public class NetworkStateCollector(
    private val vpnDetector: VpnDetector,
    private val networkDetector: ContextLogDetector,
) : DataCollector {
    /**
     * Writes [ExtraData.vpn] from [vpnDetector] and [ExtraData.networkType] from [networkDetector].
     */
    override fun collect(data: ExtraData) {
        // Both detectors are queried on every collect, and their results overwrite any earlier
        // values, including with null.
        data.vpn = vpnDetector.isVpnActive()
        data.networkType = networkDetector.networkType()
    }
}
