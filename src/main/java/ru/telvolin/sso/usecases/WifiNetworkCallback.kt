/*
 * Receives the cellular network requested by HheWifiUseCase.start and hands it to the owner to
 * fetch HHE parameters over it.
 */
package ru.telvolin.sso.usecases

import android.net.ConnectivityManager
import android.net.Network
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

internal class WifiNetworkCallback(
    private val owner: HheWifiUseCase,
    private val callback: (HheParams?) -> Unit,
) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Each onAvailable, including a repeated one, cancels the owner's timer and starts a fresh
        // fetch, which replaces any earlier one.
        owner.timer?.cancel()
        AccountGlobals.logger?.log(
            SSOLog.Debug(
                "[HHE] Switch to mobile network",
                SSOLogCategory.SYSTEM
            )
        )
        owner.switchToNetwork(
            network,
            NetworkCallbackUnregister(owner, this, callback)
        )
    }
}
