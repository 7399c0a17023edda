/*
 * Lists what SecurityEventsVmDelegate receives by interface delegation: eventInteractor for
 * actions and acknowledged ids, getSecurityEvents for the event stream, and resources.
 */
package ru.dortavo.smarthome.features.security.events.ui

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.security.events.usecase.EventInteractor
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEvents

interface SecurityEventsVmDelegateDiArgs {
    var eventInteractor: EventInteractor

    var getSecurityEvents: GetSecurityEvents

    var resources: ResourcesProvider
}
