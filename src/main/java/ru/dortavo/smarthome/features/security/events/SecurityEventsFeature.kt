/*
 * Connects the outer injection graph to the security-events component. It receives the seven
 * outside dependencies by constructor injection, builds DaggerSecurityEventsComponent from them,
 * and republishes the five use cases as plain properties. It is marked @PerFeature, so one
 * component and its use cases exist for each instance in that scope.
 */
package ru.dortavo.smarthome.features.security.events

import android.content.Context

import javax.inject.Inject

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.security.events.usecase.ClearAcknowledgedEventIds
import ru.dortavo.smarthome.features.security.events.usecase.EventInteractor
import ru.dortavo.smarthome.features.security.events.usecase.GetAcknowledgedEventIds
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEvents
import ru.dortavo.smarthome.features.security.events.usecase.ShowSecurityEvent
import ru.dortavo.smarthome.features.security.usecase.GetGuardState
import ru.dortavo.smarthome.features.security.usecase.GetSecurityCheckRequestsUseCase
import ru.dortavo.smarthome.features.security.usecase.GetSensorState

@PerFeature
class SecurityEventsFeature @Inject constructor(
    context: Context,
    getSensorState: GetSensorState,
    getGuardState: GetGuardState,
    getSecurityCheckRequests: GetSecurityCheckRequestsUseCase,
    scriptsRepository: ScriptsRepository,
    devicesRepository: DevicesRepository,
    featuresPreferencesStore: FeaturesPreferencesStore,
) {

    /**
     * The component is built once, while the constructor runs, and kept private so callers reach
     * only the use cases, and leaving out any setter in this chain would make build() throw.
     */
    private val component = DaggerSecurityEventsComponent
        .builder()
        .context(context)
        .getSensorState(getSensorState)
        .getGuardState(getGuardState)
        .getSecurityCheckRequests(getSecurityCheckRequests)
        .scriptsRepository(scriptsRepository)
        .devicesRepository(devicesRepository)
        .featuresPreferencesStore(featuresPreferencesStore)
        .build()

    /**
     * These vals are read from the component once at construction, so repeated reads return the
     * same captured instance even when the binding behind it is unscoped.
     */
    val getSecurityEvents: GetSecurityEvents = component.getSecurityEvents

    val getAcknowledgedEventIds: GetAcknowledgedEventIds = component.getAcknowledgedEventIds

    val showSecurityEvent: ShowSecurityEvent = component.showSecurityEvent

    val eventInteractor: EventInteractor = component.eventInteractor

    val clearAcknowledgedEventIds: ClearAcknowledgedEventIds = component.clearAcknowledgedEventIds
}
