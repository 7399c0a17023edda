/*
 * Contract for turning a domain screen result into a Cicerone navigation screen, given a resources
 * provider on each call.
 */
package ru.dortavo.smarthome.features.sos.ui

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.sos.domain.SosScreenResult
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface SosScreenResolver {
    operator fun invoke(
        screenResult: SosScreenResult,
        resourcesProvider: ResourcesProvider
    ): SupportAppScreen
}
