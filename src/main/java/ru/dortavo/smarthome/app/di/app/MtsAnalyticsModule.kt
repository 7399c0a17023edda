/*
 * Maps analytics interfaces onto implementations with @Binds, each binding cached as a singleton.
 * MtsAnalyticsInitializerImpl backs both AnalyticsProvider and MtsAnalyticsInitializer, and
 * AnalyticsManager backs event tracking.
 */
package ru.dortavo.smarthome.app.di.app

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.dortavo.smarthome.app.initialize.AnalyticsInitInfoProviderImpl
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsInitInfoProvider
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsProvider
import ru.dortavo.smarthome.core.infra.analytics.MtsAnalyticsInitializer
import ru.dortavo.smarthome.core.infra.analytics.impl.AnalyticsManager
import ru.dortavo.smarthome.core.infra.analytics.impl.MtsAnalyticsInitializerImpl

@Module
interface MtsAnalyticsModule {

    @Singleton
    @Binds
    fun bindAnalyticsEventTracker(
            tracker: AnalyticsManager
    ): AnalyticsEventTracker

    @Singleton
    @Binds
    fun bindAnalyticsInitInfoProvider(
            provider: AnalyticsInitInfoProviderImpl
    ): AnalyticsInitInfoProvider

    @Singleton
    @Binds
    fun bindAnalyticsProvider(
            initializer: MtsAnalyticsInitializerImpl
    ): AnalyticsProvider

    @Singleton
    @Binds
    fun bindMtsAnalyticsInitializer(
            initializer: MtsAnalyticsInitializerImpl
    ): MtsAnalyticsInitializer
}
