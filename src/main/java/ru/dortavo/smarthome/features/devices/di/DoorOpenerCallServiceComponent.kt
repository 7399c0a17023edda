/*
 * Unscoped Dagger subcomponent that only fills the @Inject members of a given
 * DoorOpenerTelecomCallService instance.
 */
package ru.dortavo.smarthome.features.devices.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service.DoorOpenerTelecomCallService

@Subcomponent
interface DoorOpenerCallServiceComponent {
    fun inject(service: DoorOpenerTelecomCallService)
}
