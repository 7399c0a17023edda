/*
 * Contract mapping an SOS status to its screen, or null when none applies.
 */
package ru.dortavo.smarthome.features.sos.domain

import ru.dortavo.smarthome.features.sos.domain.model.SosStatus

interface GetSosScreenUseCase {

  operator fun invoke(sosStatus: SosStatus): SosScreenResult?
}
