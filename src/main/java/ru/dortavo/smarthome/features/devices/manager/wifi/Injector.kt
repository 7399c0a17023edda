/*
 * Creates a WifiManager bound to this fragment. The second overload also collects scanSsidEvent in
 * the fragment's lifecycleScope. For each emission, it runs a current-SSID scan and passes the
 * result to scanSsidResult. This continues until the fragment is destroyed and the scope is
 * cancelled.
 */
package ru.dortavo.smarthome.features.devices.manager.wifi

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.dortavo.smarthome.features.devices.manager.wifi.model.CurrentSsidResult

fun Fragment.wifiManagerApi(): WifiManagerApi = WifiManager().apply {
    init(fragment = this@wifiManagerApi)
}

fun Fragment.wifiManagerApi(
    scanSsidEvent: Flow<Unit>,
    scanSsidResult: (CurrentSsidResult) -> Unit
): WifiManagerApi = WifiManager().apply {
    init(fragment = this@wifiManagerApi)

    scanSsidEvent
        .onEach { scanCurrentSsid(context = requireContext(), onSsidResult = scanSsidResult) }
        .launchIn(lifecycleScope)
}
