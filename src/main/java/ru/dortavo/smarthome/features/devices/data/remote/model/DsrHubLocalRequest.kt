/*
 * Builds JSON-RPC 2.0 "call" requests for a hub's local interface. Each params list runs token,
 * service, method, then an optional argument object.
 */
package ru.dortavo.smarthome.features.devices.data.remote.model

data class DsrHubLocalRequest(
    val jsonrpc: String = JSON_RPC,
    val id: Int = ANY_REQUEST_ID,
    val method: String = REQUEST_CALL,
    val params: List<Any>
) {
    /**
     * The factories differ only in service, method and argument. Callers cannot set jsonrpc, id or
     * method through them.
     */
    companion object {
        private const val JSON_RPC = "2.0"
        private const val ANY_REQUEST_ID = 1
        private const val REQUEST_CALL = "call"
        /**
         * This fixed token is the first params entry in every request built here.
         */
        private const val ANY_RANDOM_TOKEN = "bd4d0975ef440b723d185b6949fae6f2"
        private const val DSR_SCAN_SERVICE = "iwinfo"
        private const val DSR_SCAN_METHOD = "scan"
        private const val DSR_WIFI_SETTINGS_SERVICE = "uci"
        private const val DSR_WIFI_ADD_SETTINGS_METHOD = "add"
        private const val DSR_WIFI_APPLY_SETTINGS_METHOD = "commit"

        /**
         * Asks the iwinfo service to scan for networks and passes no argument.
         */
        fun createRequestScanNetwork(): DsrHubLocalRequest {
            return DsrHubLocalRequest(
                params = listOf(
                    ANY_RANDOM_TOKEN,
                    DSR_SCAN_SERVICE,
                    DSR_SCAN_METHOD
                )
            )
        }

        /**
         * A separate request from the add call. It sends the uci commit method to apply settings.
         */
        fun createRequestApplyWifiSettings(): DsrHubLocalRequest {
            return DsrHubLocalRequest(
                params = listOf(
                    ANY_RANDOM_TOKEN,
                    DSR_WIFI_SETTINGS_SERVICE,
                    DSR_WIFI_APPLY_SETTINGS_METHOD
                )
            )
        }

        /**
         * The password is sent as the key field. The config is wrapped inside values, so it nests
         * one level below the argument object.
         */
        fun createRequestAddWifiSettings(ssid: String, password: String): DsrHubLocalRequest {
            return DsrHubLocalRequest(
                params = listOf(
                    ANY_RANDOM_TOKEN,
                    DSR_WIFI_SETTINGS_SERVICE,
                    DSR_WIFI_ADD_SETTINGS_METHOD,
                    WifiConfigValues(
                        WifiConfig(
                            ssid = ssid,
                            key = password
                        )
                    )
                )
            )
        }
    }

    /**
     * A wrapper type that adds the outer values level.
     */
    data class WifiConfigValues(
        val values: WifiConfig
    )

    data class WifiConfig(
        val ssid: String,
        val key: String
    )
}
