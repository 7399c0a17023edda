package ru.dortavo.smarthome.features.security.onboarding.addDevice.model

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.snackbar.SnackbarUi
import ru.dortavo.smarthome.features.security.model.SecurityCategory

/**
 * Builds the success toast shown after a security-family device is added successfully.
 *
 * Resolution order: security types -> guard, leak -> water leak, smoke -> smoke, gas -> gas.
 *
 * Throws for unknown common types.
 */
fun ResourcesProvider.resolveSecurityAddDeviceToast(commonType: Int): SnackbarUi {
    // Only SECURITY is matched by category. Leak, smoke and gas each match exactly one literal
    // code, so any other code throws here.
    val messageId = when {
        commonType in SecurityCategory.SECURITY.types ->
            R.string.security_onboarding_guard_device_added_text
        commonType == 10017 ->
            R.string.security_onboarding_leak_device_added_short_text
        commonType == 10044 ->
            R.string.security_onboarding_smoke_device_added_short_text
        commonType == 10047 ->
            R.string.security_onboarding_gas_device_added_short_text
        else -> throw Exception("Illegal security common type: $commonType")
    }
    // The message is resolved to a string at build time, so the snackbar carries text, not a
    // resource id.
    return SnackbarUi(
        message = getString(messageId),
        type = SnackbarUi.Type.SUCCESS
    )
}
