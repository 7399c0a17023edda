/*
 * Returns the subscriptions scoped by device type whose device types include at least one type
 * that Device.isLegCameraType accepts.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain.usecases

import javax.inject.Inject

import ru.dortavo.smarthome.features.devices.domain.Device
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription

class GetSubscriptionsForCameraUseCase @Inject constructor(
    private val enablementPlatformRepository: EnablementPlatformRepository
) {

    /**
     * Comparing with true excludes any subscription whose scopeData or deviceTypes is null.
     * Repository order is kept, and the result is an empty list when nothing matches.
     */
    suspend operator fun invoke(): List<Subscription> =
        enablementPlatformRepository.getSubscriptions()
            .filter { subscription ->
                subscription.scope == Subscription.Scope.DEVICE_TYPE
                    && subscription.scopeData?.deviceTypes?.any { Device.isLegCameraType(it) } == true
            }
}
