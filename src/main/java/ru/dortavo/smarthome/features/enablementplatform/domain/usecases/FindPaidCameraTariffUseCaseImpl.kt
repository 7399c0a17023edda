/*
 * Picks a primary camera tariff from the repository's subscription list, optionally narrowed to
 * one device type.
 */
package ru.dortavo.smarthome.features.enablementplatform.domain.usecases

import javax.inject.Inject

import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.enablementplatform.domain.FindPaidCameraTariffUseCase
import ru.dortavo.smarthome.features.enablementplatform.domain.Subscription

/**
 * При отсутствии типа устройства возвращает первый основной тариф для камеры,
 * при наличии - только тариф, который поддерживает переданный тип устройства
 */
internal class FindPaidCameraTariffUseCaseImpl @Inject constructor(
    private val enablementPlatformRepository: EnablementPlatformRepository
) : FindPaidCameraTariffUseCase {

    /**
     * find returns the first match in repository order, or null if none matches. When deviceType
     * is null, the let is skipped and the elvis fallback to true lets any primary camera
     * subscription match. When deviceType is given, a subscription whose deviceTypes contain it
     * matches.
     */
    override suspend operator fun invoke(deviceType: Int?): Subscription? {
        return enablementPlatformRepository.getSubscriptions()
            .find { subscription ->
                subscription.type == Subscription.Type.CAMERA
                    && subscription.slug == Subscription.Slug.PRIMARY
                    && (deviceType?.let { subscription.scopeData?.deviceTypes?.contains(it) } ?: true)
            }
    }
}
