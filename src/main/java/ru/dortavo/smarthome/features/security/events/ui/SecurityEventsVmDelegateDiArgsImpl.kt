/*
 * Holds the dependencies required by SecurityEventsVmDelegateDiArgs as field-injected lateinit
 * properties, so reading any of them before injection has run throws
 * UninitializedPropertyAccessException.
 */
package ru.dortavo.smarthome.features.security.events.ui

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.security.events.usecase.EventInteractor
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEvents

class SecurityEventsVmDelegateDiArgsImpl : SecurityEventsVmDelegateDiArgs {

    @Inject
    override lateinit var eventInteractor: EventInteractor

    @Inject
    override lateinit var getSecurityEvents: GetSecurityEvents

    @Inject
    override lateinit var resources: ResourcesProvider
}
