/*
 * Stops network monitoring once HHE params arrive, then hands the params, which may be null, to
 * the next step.
 */
package ru.telvolin.sso.usecases

import android.net.ConnectivityManager
import ru.telvolin.sso.account.AccountGlobals
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory

/**
 * Receives the HHE params, unregisters the network callback and passes the params on to [next].
 */
internal class NetworkCallbackUnregister(
    val owner: HheWifiUseCase,
    val callback: WifiNetworkCallback,
    val next: (HheParams?) -> Unit
) : (HheParams?) -> Unit {
    override fun invoke(params: HheParams?) {
        AccountGlobals.logger?.log(SSOLog.Debug("[HHE] HHE params is received $params", SSOLogCategory.SYSTEM))
        val connectivityManager: ConnectivityManager = owner.connectivityManager
        // runCatching swallows failures from unregistering, such as a callback that is not
        // registered, so next is still invoked.
        kotlin.runCatching {
            connectivityManager.unregisterNetworkCallback(callback)
        }

        next.invoke(params)
    }
}
