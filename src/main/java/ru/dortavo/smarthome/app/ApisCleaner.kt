/*
 * Closes each entry of apiProviders in turn when run as a suspendable action.
 */
package ru.dortavo.smarthome.app

import javax.inject.Inject
import ru.dortavo.smarthome.core.utils.lang.SuspendableAction
import ru.dortavo.smarthome.features.contract.apiProviders

class ApisCleaner @Inject constructor() : SuspendableAction {

    override suspend operator fun invoke() {
        // An exception from one close() skips all remaining providers.
        apiProviders.forEach { it.close() }
    }
}
