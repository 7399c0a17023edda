/*
 * Requests a manual security check by asking the manual-check repository to add an entry; the use
 * case takes no arguments and returns nothing.
 */
package ru.dortavo.smarthome.features.security.usecase

import javax.inject.Inject

import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.security.data.ManualCheckRequestsRepository

@PerFeature
class RequestSecurityCheckImpl @Inject constructor(
    private val manualCheckRequestsRepository: ManualCheckRequestsRepository,
) : RequestSecurityCheck {
    override suspend operator fun invoke() {
        manualCheckRequestsRepository.add()
    }
}
