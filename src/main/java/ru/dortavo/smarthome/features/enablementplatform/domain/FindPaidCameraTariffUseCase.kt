package ru.dortavo.smarthome.features.enablementplatform.domain

/** The paid (primary) camera tariff, for the given device type when there is one. */
interface FindPaidCameraTariffUseCase {
    suspend operator fun invoke(deviceType: Int? = null): Subscription?
}
