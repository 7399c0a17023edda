/*
 * Suspending contract whose invocation produces the current SosStatus.
 */
package ru.dortavo.smarthome.features.sos.domain

import ru.dortavo.smarthome.features.sos.domain.model.SosStatus

interface SosStatusUseCase {
    suspend operator fun invoke(): SosStatus
}
