/*
 * Checks a Wi-Fi name and frequency for the Tuya flow, returning an error text or null when both
 * are acceptable. Frequencies of 5 GHz networks are remembered per name, so a later check with an
 * unknown frequency still rejects them.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.tuyaflow.wifi.ssid

import javax.inject.Inject

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

class TuyaWifiValidator @Inject constructor(
    resourcesProvider: ResourcesProvider
) : ResourcesProvider by resourcesProvider {

    /**
     * This map grows for the life of the instance, and only frequencies above 4999 are stored in
     * it.
     */
    private val ssidFrequencies = HashMap<String, Int>()

    private val cyrillicRegex = Regex("[\u0400-\u04ff]+")

    operator fun invoke(ssid: String, frequencyMHz: Int): String? {
        if (ssid.contains(cyrillicRegex)) return getString(R.string.tuya_wifi_ssid_cyrillic_error)
        // For example, 5180 is rejected and stored, and a later call with the same name and 0
        // finds 5180 and recurses into this branch. A value of 2412 passes.
        if (frequencyMHz > 4999) {
            // 5 GHz band is rejected; the frequency is remembered for later checks without a known frequency
            ssidFrequencies[ssid] = frequencyMHz
            return getString(R.string.tuya_wifi_freq_error)
        } else if (frequencyMHz == UNKNOWN_FREQ) {
            ssidFrequencies[ssid]?.takeIf { it != UNKNOWN_FREQ }?.let { freq -> return invoke(ssid, freq) }
        }
        return null
    }

    companion object {
        const val UNKNOWN_FREQ = 0
    }
}
