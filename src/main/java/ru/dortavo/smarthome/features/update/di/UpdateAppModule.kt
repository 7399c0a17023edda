/*
 * Binds the feature's domain interfaces to their implementations; both bindings are PerFeature, so
 * each component keeps one instance of each, and Context, AppConfigRest and AppConfig are resolved
 * from UpdateAppDependencies.
 */
package ru.dortavo.smarthome.features.update.di

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.dortavo.smarthome.core.data.remote.rest.AppConfigRest
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.update.domain.IsAppUpdateVersionRequiredUseCase
import ru.dortavo.smarthome.features.update.domain.IsAppUpdateVersionRequiredUseCaseImpl
import ru.dortavo.smarthome.features.update.domain.UpdateErrorChecker
import ru.dortavo.smarthome.features.update.domain.UpdateErrorCheckerImpl

@Module
class UpdateAppModule {

    @Provides
    @PerFeature
    fun provideIsAppUpdateVersionRequiredUseCase(
        context: Context,
        appConfigRest: AppConfigRest,
        appConfig: AppConfig
    ): IsAppUpdateVersionRequiredUseCase {
        return IsAppUpdateVersionRequiredUseCaseImpl(context, appConfigRest, appConfig)
    }

    @Provides
    @PerFeature
    fun provideUpdateErrorChecker(): UpdateErrorChecker {
        return UpdateErrorCheckerImpl()
    }
}
