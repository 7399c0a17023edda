/*
 * Builds and exposes the devices feature's Dagger graph. create passes the host's
 * DevicesDependencies to the DaggerDevicesComponent builder and returns the result as DevicesApi.
 * The internal properties cast what get() returns back to DevicesComponent to reach the screen,
 * door opener call service and broadcast subcomponents.
 */
package ru.dortavo.smarthome.features.devices

import javax.inject.Provider

import ru.dortavo.smarthome.features.contract.ApiHolder
import ru.dortavo.smarthome.features.devices.di.DaggerDevicesComponent
import ru.dortavo.smarthome.features.devices.di.DevicesComponent
import ru.dortavo.smarthome.features.devices.di.DevicesScreenComponent
import ru.dortavo.smarthome.features.devices.di.DoorOpenerCallBroadcastComponent
import ru.dortavo.smarthome.features.devices.di.DoorOpenerCallServiceComponent

object DevicesComponentHolder : ApiHolder<DevicesApi, DevicesDependencies>() {

    /**
     * Declared lateinit, so reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var dependencies: Provider<DevicesDependencies>

    override fun create(dependencies: DevicesDependencies): DevicesApi {
        return DaggerDevicesComponent.builder()
            .devicesDependencies(dependencies)
            .build()
    }

    /**
     * Each read calls get() again rather than storing the result. The cast throws
     * ClassCastException if get() returns a DevicesApi that is not a DevicesComponent.
     */
    internal val screenComponent: DevicesScreenComponent
        get() = (get() as DevicesComponent).screenComponent

    internal val serviceComponent: DoorOpenerCallServiceComponent
        get() = (get() as DevicesComponent).serviceComponent

    internal val broadcastComponent: DoorOpenerCallBroadcastComponent
        get() = (get() as DevicesComponent).broadcastComponent
}
