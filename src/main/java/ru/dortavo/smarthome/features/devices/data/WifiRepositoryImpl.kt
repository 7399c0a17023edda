/*
 * Stores per-network Wi-Fi settings in FeaturesPreferencesStore: a flag for whether to remember
 * the password, and the password itself. The flag is kept under the SSID plus a suffix, and the
 * password under the bare SSID, so the two values for one network use different keys.
 */
package ru.dortavo.smarthome.features.devices.data

import javax.inject.Inject

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.devices.domain.WifiRepository

@PerFeature
internal class WifiRepositoryImpl @Inject constructor(
    private val featuresPreferencesStore: FeaturesPreferencesStore
) : WifiRepository {

    /**
     * Saving false here does not remove a password already stored. That value changes only through
     * saveWifiPassword.
     */
    override fun saveNeedRememberPassword(ssid: String, needRemember: Boolean) {
        featuresPreferencesStore.saveShouldRememberWifiSsid(
            key = ssid.booleanKey(),
            shouldRemember = needRemember
        )
    }

    override fun getNeedRememberPassword(ssid: String): Boolean =
        featuresPreferencesStore.shouldRememberWifiSsid(key = ssid.booleanKey())

    override fun saveWifiPassword(ssid: String, password: String?) {
        // The store takes a non-null value: a password not to remember is kept as "", which
        // getWifiPassword's callers read the same as none.
        featuresPreferencesStore.saveWifiPassword(ssid, password.orEmpty())
    }

    override fun getWifiPassword(ssid: String): String? = featuresPreferencesStore.getWifiPassword(ssid)

    /**
     * For example, "HomeNet" becomes "HomeNet_BOOL".
     */
    private fun String.booleanKey() = this + BOOLEAN_POSTFIX

    private companion object {
        const val BOOLEAN_POSTFIX = "_BOOL"
    }
}
