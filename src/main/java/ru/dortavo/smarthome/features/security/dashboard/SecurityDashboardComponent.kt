/*
 * Defines the Dagger graph behind the security dashboard. It maps dashboard interfaces to their
 * implementations, creates the Retrofit service for log records and exposes five ready objects.
 * Host objects enter only through the builder, and Dagger's generated build() throws unless every
 * @BindsInstance setter has been called. Implementations reached through @Binds are constructed by
 * Dagger from their own constructors, so a new constructor parameter in one of them needs a
 * binding or a builder instance of its type here.
 */
package ru.dortavo.smarthome.features.security.dashboard

import android.content.Context

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis
import ru.dortavo.smarthome.features.security.dashboard.data.PreferencesLastAcknowledgedRecordMillisRepository
import ru.dortavo.smarthome.features.security.dashboard.data.SecurityLogRepositoryImpl
import ru.dortavo.smarthome.features.security.dashboard.data.SecurityLogRest
import ru.dortavo.smarthome.features.security.dashboard.domain.LastAcknowledgedRecordMillisRepository
import ru.dortavo.smarthome.features.security.dashboard.domain.SecurityLogRepository
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetLastAcknowledgedRecordMillis
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetLastAcknowledgedRecordMillisImpl
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetNowMillisImpl
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.SetLastAcknowledgedRecordMillis
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.SetLastAcknowledgedRecordMillisImpl
import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers
import ru.dortavo.smarthome.features.security.usecase.GetGuardState
import ru.dortavo.smarthome.features.security.usecase.GetSensorState

@Singleton
@Component(
    modules = [
        SecurityDashboardComponent.UseCases::class,
        SecurityDashboardComponent.Repositories::class,
        SecurityDashboardComponent.Tools::class,
    ]
)
interface SecurityDashboardComponent {

    /**
     * Each read of these properties resolves its binding again, so unscoped bindings give a fresh
     * object per read.
     */
    val getSecurityLog: GetSecurityLog

    val getLastAcknowledgedRecordMillis: GetLastAcknowledgedRecordMillis

    val setLastAcknowledgedRecordMillis: SetLastAcknowledgedRecordMillis

    val getNowMillis: GetNowMillis

    val dispatchers: Dispatchers

    @Module(includes = [UseCases.Bindings::class])
    object UseCases {

        /**
         * retrofit.create returns a proxy for the SecurityLogRest interface, using the base URL
         * and converters of the Retrofit instance given to the builder.
         */
        @Provides
        fun getLogRecordsApi(retrofit: Retrofit): SecurityLogRest =
            retrofit.create(SecurityLogRest::class.java)

        @Module
        interface Bindings {

            // @Binds adds no wrapper: a request for the interface receives the implementation
            // Dagger constructs.
            @Binds
            fun getSecurityLog(impl: GetSecurityLogImpl): GetSecurityLog

            @Binds
            fun getLastAcknowledgedRecordMillis(
                impl: GetLastAcknowledgedRecordMillisImpl
            ): GetLastAcknowledgedRecordMillis

            @Binds
            fun setLastAcknowledgedRecordMillis(
                impl: SetLastAcknowledgedRecordMillisImpl
            ): SetLastAcknowledgedRecordMillis

            // The clock is bound here so GetSecurityLogImpl and outside callers both get time
            // through GetNowMillis.
            @Binds
            fun getNowMillis(impl: GetNowMillisImpl): GetNowMillis
        }
    }

    @Module(includes = [Repositories.Bindings::class])
    object Repositories {

        @Module
        interface Bindings {

            @Binds
            fun securityLogRepository(impl: SecurityLogRepositoryImpl): SecurityLogRepository

            /**
             * Whatever the method name says, this binds LastAcknowledgedRecordMillisRepository to
             * PreferencesLastAcknowledgedRecordMillisRepository.
             */
            @Binds
            fun acknowledgedEventIdsRepository(
                impl: PreferencesLastAcknowledgedRecordMillisRepository,
            ): LastAcknowledgedRecordMillisRepository
        }
    }

    @Module
    object Tools {

        /**
         * Dispatchers is created with no arguments and is unscoped, so each injection site gets
         * its own instance.
         */
        @Provides
        fun dispatchers(): Dispatchers = Dispatchers()
    }

    @Component.Builder
    interface Builder {

        fun build(): SecurityDashboardComponent

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun getSensorState(getSensorState: GetSensorState): Builder

        @BindsInstance
        fun getGuardState(getGuardState: GetGuardState): Builder

        @BindsInstance
        fun locationsRepository(locationsRepository: LocationsRepository): Builder

        @BindsInstance
        fun retrofit(retrofit: Retrofit): Builder

        @BindsInstance
        fun featuresPreferencesStore(store: FeaturesPreferencesStore): Builder
    }
}
