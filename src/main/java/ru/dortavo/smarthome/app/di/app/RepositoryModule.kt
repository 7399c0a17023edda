/*
 * Dagger module that tells the graph where each repository and controller interface comes from, by
 * two routes. The `@Binds` methods in the interface tie a domain interface to a data-layer
 * implementation. The companion's `@Provides` methods take a feature API object from the graph and
 * return a repository or controller read from it. None of the `@Provides` methods has a scope
 * annotation, so Dagger calls them on each request and hands out whatever the API member yields at
 * that moment.
 */
package ru.dortavo.smarthome.app.di.app

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.dortavo.smarthome.core.data.repository.ConnectRepositoryImpl
import ru.dortavo.smarthome.core.data.repository.OnboardingRepositoryImpl
import ru.dortavo.smarthome.core.data.repository.SuggestionsRepositoryImpl
import ru.dortavo.smarthome.core.domain.repository.ConnectRepository
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.domain.repository.SuggestionsRepository
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.camera.CameraApi
import ru.dortavo.smarthome.features.camera.domain.CamerasRepository
import ru.dortavo.smarthome.features.camera.domain.zentarix.ZentarixInitializer
import ru.dortavo.smarthome.features.devices.DevicesApi
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository
import ru.dortavo.smarthome.features.devices.domain.IntegrationRepository
import ru.dortavo.smarthome.features.devices.domain.WifiRepository
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.location.LocationApi
import ru.dortavo.smarthome.features.location.domain.GuestsRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.polls.PollsApi
import ru.dortavo.smarthome.features.polls.domain.PollsRepository
import ru.dortavo.smarthome.features.rooms.RoomsApi
import ru.dortavo.smarthome.features.rooms.domain.RoomsRepository
import ru.dortavo.smarthome.features.scripts.ScriptsApi
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.sos.data.SosSdkSettingsRepositoryImpl
import ru.dortavo.smarthome.features.sos.domain.SosSdkSettingsRepository

@Module
interface RepositoryModule {

    @Singleton
    @Binds
    fun suggestions(repository: SuggestionsRepositoryImpl): SuggestionsRepository

    @Singleton
    @Binds
    fun onboardingRepository(repository: OnboardingRepositoryImpl): OnboardingRepository

    @Singleton
    @Binds
    fun sosSdkSettingsRepository(repository: SosSdkSettingsRepositoryImpl): SosSdkSettingsRepository

    /**
     * Unlike the three bindings above, this one has no scope here, so each injection of
     * `ConnectRepository` gets whatever `ConnectRepositoryImpl`'s own binding yields.
     */
    @Binds
    fun connectRepository(repository: ConnectRepositoryImpl): ConnectRepository

    companion object {
        @Provides
        fun camerasRepository(cameraApi: CameraApi): CamerasRepository {
            return cameraApi.camerasRepository
        }

        @Provides
        fun authRepository(authApi: AuthApi): AuthenticationRepository {
            return authApi.authenticationRepository
        }

        @Provides
        fun locations(locationApi: LocationApi): LocationsRepository {
            return locationApi.locationsRepository
        }

        @Provides
        fun enablementPlatform(api: EnablementPlatformApi): EnablementPlatformRepository {
            return api.enablementPlatformRepository
        }

        /**
         * The same `LocationApi` dependency serves both this binding and the `LocationsRepository`
         * binding above.
         */
        @Provides
        fun guestsRepository(locationApi: LocationApi): GuestsRepository {
            return locationApi.guestsRepository
        }

        @Provides
        fun roomsRepository(roomsApi: RoomsApi): RoomsRepository {
            return roomsApi.roomsRepository
        }

        /**
         * `DevicesApi` is the source for five bindings here: devices, integration, door-opener
         * calls, the telecom call controller and Wi-Fi.
         */
        @Provides
        fun devices(devicesApi: DevicesApi): DevicesRepository {
            return devicesApi.devicesRepository
        }

        @Provides
        fun integration(devicesApi: DevicesApi): IntegrationRepository {
            return devicesApi.integrationRepository
        }

        @Provides
        fun doorOpenerCall(devicesApi: DevicesApi): DoorOpenerCallRepository {
            return devicesApi.doorOpenerCallRepository
        }

        @Provides
        fun callController(devicesApi: DevicesApi): TelecomCallStateController {
            return devicesApi.callController
        }

        @Provides
        fun wifiRepository(devicesApi: DevicesApi): WifiRepository {
            return devicesApi.wifiRepository
        }

        @Provides
        fun scriptsRepository(scriptsApi: ScriptsApi): ScriptsRepository {
            // `ScriptsRepository` is taken from the API's member named `securityRepository`, so
            // changing what that member returns changes what every `ScriptsRepository` consumer
            // receives.
            return scriptsApi.securityRepository
        }

        @Provides
        fun pollsRepository(pollsApi: PollsApi): PollsRepository {
            return pollsApi.pollsRepository
        }

        @Provides
        fun zentarixInitializer(cameraApi: CameraApi): ZentarixInitializer {
            // Unlike the other providers, this one calls a method on the API rather than reading a
            // property, so the call runs on every injection of `ZentarixInitializer`.
            return cameraApi.getZentarixInitializer()
        }
    }
}
