/*
 * Looks up the first SOS button subscription among all subscriptions and returns its amount
 * rounded to the nearest whole number as text, so an amount of 299.6 becomes "300".
 */
package ru.dortavo.smarthome.features.sos.domain

import javax.inject.Inject
import kotlin.math.roundToInt

import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription

class GetSosSubscriptionAmountUseCase
@Inject
constructor(private val enablementPlatformRepository: EnablementPlatformRepository) {

    suspend operator fun invoke(): String {
        return enablementPlatformRepository
            .getSubscriptions()
            .find { it.type == Subscription.Type.SOS_BUTTON }
            ?.amount
            ?.roundToInt()
            .toString()
    }
}
