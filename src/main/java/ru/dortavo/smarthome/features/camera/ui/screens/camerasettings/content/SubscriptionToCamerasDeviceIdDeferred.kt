package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.content

import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription

/**
 * Deferred loading of subscription + deviceId.
 *
 * Wraps [CameraSettingsMainContentHolderLegacy.getUserSubscription] in a suspend function.
 */
class SubscriptionToCamerasDeviceIdDeferred(
    private val legacy: CameraSettingsMainContentHolderLegacy,
) {
    /**
     * Delegates unchanged to the legacy holder and suspends until it returns the subscription
     * paired with a String.
     */
    suspend operator fun invoke(): Pair<UserSubscription, String>? {
        return legacy.getUserSubscription()
    }
}
