/*
 * Resolves the current SOS status through three gated steps: the SOS feature toggle, the current
 * location id, then that location's SOS subscription. The first step that fails returns a default
 * SosStatus; otherwise the subscription is mapped with toSosStatus.
 */
package ru.dortavo.smarthome.features.sos.domain

import javax.inject.Inject

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus
import ru.dortavo.smarthome.features.sos.domain.model.SosStatus.Companion.toSosStatus

class SosStatusUseCaseImpl @Inject constructor(
    private val featureToggle: FeatureToggle,
    private val locationsRepository: LocationsRepository,
    private val enablementPlatformRepository: EnablementPlatformRepository
) : SosStatusUseCase {
    override suspend operator fun invoke(): SosStatus {
        if (!featureToggle.isEnabled(FeatureToggleType.SOS)) {
            return SosStatus()
        }

        // A default SosStatus has subscription TERMINATED, which toSosButtonState turns into
        // NotAvailable, so every early return shows the button as unavailable.
        val currentLocationId = locationsRepository.currentLocationId ?: return SosStatus()

        val sosSubscription = enablementPlatformRepository.getSosSubscription(
            currentLocationId
        ) ?: return SosStatus()

        return sosSubscription.toSosStatus()
    }
}
