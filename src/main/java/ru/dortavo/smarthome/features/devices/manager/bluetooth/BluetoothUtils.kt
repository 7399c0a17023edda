package ru.dortavo.smarthome.features.devices.manager.bluetooth

import android.text.TextUtils
import com.espressif.provisioning.ESPConstants
import com.espressif.provisioning.ESPProvisionManager
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

// Debounce functionality
private const val DEFAULT_DEBOUNCE_DELAY = 1000L

/**
 * Поиск security type в версии устройства.
 * Если sec_ver нет или он неизвестен, то возвращается [currentSecurityType].
 * Если security type = 2 и username пустой, то помещаем username = [DEFAULT_USER_NAME]
 */
fun ESPProvisionManager.setSecurityTypeFromVersionInfo(
    currentSecurityType: Int
): Int {
    var securityType = currentSecurityType
    try {
        // Null version info, malformed JSON or a missing "prov" object throws JSONException; the
        // catch then returns currentSecurityType unchanged.
        val capabilities = JSONObject(espDevice?.versionInfo ?: "")
        val provInfo = capabilities.getJSONObject("prov")
        if (!provInfo.has("sec_ver")) {
            return securityType
        }

        // optInt yields 0 for a non-numeric sec_ver, so such a value selects SECURITY_0.
        val security = provInfo.optInt("sec_ver")
        Timber.d("Security Version : $security")
        when (security) {
            0 -> {
                espDevice?.setSecurityType(ESPConstants.SecurityType.SECURITY_0)
                securityType = SEC_TYPE_0
            }
            1 -> {
                espDevice?.setSecurityType(ESPConstants.SecurityType.SECURITY_1)
                securityType = SEC_TYPE_1
            }
            2 -> {
                espDevice?.setSecurityType(ESPConstants.SecurityType.SECURITY_2)
                securityType = SEC_TYPE_2
                // Only an empty name is replaced, so a name set earlier is kept.
                if (TextUtils.isEmpty(espDevice?.userName)) {
                    espDevice?.setUserName(DEFAULT_USER_NAME)
                }
            }
            else -> securityType
        }
    } catch (e: JSONException) {
        Timber.w(e)
        Timber.d("Capabilities JSON not available.")
    }
    return securityType
}

/**
 * Only logs. It returns after the first failed check, so at most one error is logged.
 */
fun ESPProvisionManager.logDeviceCapabilities(securityType: Int) {

    val deviceCapabilities: List<String> = espDevice?.deviceCapabilities ?: listOf()
    if (!(deviceCapabilities.contains("no_pop")) && securityType != SEC_TYPE_0) {
        Timber.e("PIN is needed")
        return
    }

    if (!deviceCapabilities.contains("wifi_scan")) {
        Timber.e("Device has no wifi_scan")
        return
    }
}

const val DEFAULT_USER_NAME = "wifiprov"
const val SEC_TYPE_0 = 0
const val SEC_TYPE_1 = 1
const val SEC_TYPE_2 = 2

/**
 * Creates a debounced version of the given action.
 * The action will be executed only if the specified delay has passed since the last execution.
 *
 * @param debounceDelay The delay in milliseconds to debounce the action
 * @param listener The action to be debounced
 * @return A debounced version of the action
 */
fun createDebounceAction(
    debounceDelay: Long = DEFAULT_DEBOUNCE_DELAY,
    listener: () -> Unit
): () -> Unit {
    // Each returned lambda keeps its own timestamp; starting at 0 lets the first call run.
    var lastActionTime: Long = 0
    return {
        val currentTime = System.currentTimeMillis()
        // The comparison is strict: with 1000 ms, a run at 5000 drops a call at 6000 but allows
        // one at 6001.
        if (currentTime - lastActionTime > debounceDelay) {
            lastActionTime = currentTime
            listener()
        }
    }
}
