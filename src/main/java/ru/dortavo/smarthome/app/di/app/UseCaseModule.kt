/*
 * Dagger module that exposes use cases taken from feature APIs and binds `HandleScreenResume` to
 * its implementation. The work is split across two nested modules, which the outer module pulls in
 * through `includes`. Each provider receives its feature API as a `Provider` and calls `get()`
 * inside the method. As a result, the API is resolved only when the use case itself is requested.
 */
package ru.dortavo.smarthome.app.di.app

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import ru.dortavo.smarthome.core.domain.HandleScreenResume
import ru.dortavo.smarthome.core.domain.HandleScreenResumeImpl
import ru.dortavo.smarthome.features.location.LocationApi
import ru.dortavo.smarthome.features.location.domain.SyncCurrentLocationUseCase
import ru.dortavo.smarthome.features.security.SecuritySettingsApi
import ru.dortavo.smarthome.features.security.usecase.RequestSecurityCheck

@Module(
    includes = [
        UseCaseModule.SecurityEvents::class,
        UseCaseModule.Locations::class
    ]
)
class UseCaseModule {

    @Module
    interface SecurityEvents {

        @Module
        companion object {

            @Provides
            fun requestSecurityCheck(
                securityApi: Provider<SecuritySettingsApi>
            ): RequestSecurityCheck {
                return securityApi.get().requestSecurityCheck
            }
        }

        /**
         * `HandleScreenResume` is bound without a scope, so each injection gets whatever
         * `HandleScreenResumeImpl`'s own binding yields.
         */
        @Binds
        fun handleScreenResume(impl: HandleScreenResumeImpl): HandleScreenResume
    }

    @Module
    interface Locations {

        @Module
        companion object {
            @Provides
            fun syncCurrentLocation(provider: Provider<LocationApi>): SyncCurrentLocationUseCase {
                return provider.get().syncCurrentLocationUseCase
            }
        }
    }
}
