/*
 * Unscoped Dagger subcomponent that only fills the @Inject members of a TelecomCallBroadcast
 * instance.
 */
package ru.dortavo.smarthome.features.devices.di

import dagger.Subcomponent
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.TelecomCallBroadcast

@Subcomponent
interface DoorOpenerCallBroadcastComponent {
    fun inject(broadcast: TelecomCallBroadcast)
}
