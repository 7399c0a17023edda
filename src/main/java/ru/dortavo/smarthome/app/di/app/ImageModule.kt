/*
 * Re-exposes DevicesApi's DeviceImagePreloader; the @Provides sits in a companion object because
 * the module is an interface, and the binding is unscoped.
 */
package ru.dortavo.smarthome.app.di.app

import dagger.Module
import dagger.Provides

import ru.dortavo.smarthome.core.glide.preload.DeviceImagePreloader
import ru.dortavo.smarthome.features.devices.DevicesApi

@Module
interface ImageModule {

    companion object {

        @Provides
        fun deviceImagePreloader(
            devicesApi: DevicesApi,
        ): DeviceImagePreloader = devicesApi.deviceImagePreloader
    }
}
