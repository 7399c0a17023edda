/*
 * Declares what the enablement platform feature offers other modules: a repository, a use case for
 * finding a paid camera tariff, and factories for its subscription, checkout and camera trial
 * screens. The screens are returned as Cicerone SupportAppScreen objects that callers pass to a
 * router.
 */
package ru.dortavo.smarthome.features.enablementplatform

import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase
import ru.dortavo.smarthome.features.enablementplatform.domain.TryCameraSubscriptionType
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface EnablementPlatformApi {

    val enablementPlatformRepository: EnablementPlatformRepository

    val findPaidCameraTariffUseCase: FindPaidCameraTariffUseCase

    /**
     * deviceType is nullable, so the subscriptions screen must handle an unknown type.
     */
    fun subscriptionsScreen(
        serialNumber: String,
        deviceId: String,
        deviceType: Int?
    ): SupportAppScreen

    /**
     * Callers that omit navigateHomeOnResult get false.
     */
    fun checkoutScreen(offerId: String, navigateHomeOnResult: Boolean = false): SupportAppScreen

    fun tryCameraSubscriptionScreen(type: TryCameraSubscriptionType): SupportAppScreen

}
