/*
 * Declares the Dagger graph for security events, with the seven outside dependencies supplied as
 * instances through the Builder and every use case and repository bound from interface to
 * implementation by the two modules. A caller builds it once, then reads the five use-case
 * getters, and each implementation's constructor dependencies are resolved inside this graph from
 * those instances and the bindings. Because the component is annotated @Singleton, any binding
 * scoped @Singleton is created once per component instance, not once per process.
 */
package ru.dortavo.smarthome.features.security.events

import android.content.Context

import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module

import javax.inject.Singleton

import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository
import ru.dortavo.smarthome.features.security.events.data.ShowSecurityEventImpl
import ru.dortavo.smarthome.features.security.events.repository.AcknowledgedEventIdsRepository
import ru.dortavo.smarthome.features.security.events.repository.PreferencesAcknowledgedEventIdsRepository
import ru.dortavo.smarthome.features.security.events.usecase.ClearAcknowledgedEventIds
import ru.dortavo.smarthome.features.security.events.usecase.ClearAcknowledgedEventIdsImpl
import ru.dortavo.smarthome.features.security.events.usecase.EventInteractor
import ru.dortavo.smarthome.features.security.events.usecase.EventInteractorImpl
import ru.dortavo.smarthome.features.security.events.usecase.GetAcknowledgedEventIds
import ru.dortavo.smarthome.features.security.events.usecase.GetAcknowledgedEventIdsImpl
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEvents
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEventsImpl
import ru.dortavo.smarthome.features.security.events.usecase.ShowSecurityEvent
import ru.dortavo.smarthome.features.security.usecase.GetGuardState
import ru.dortavo.smarthome.features.security.usecase.GetSecurityCheckRequestsUseCase
import ru.dortavo.smarthome.features.security.usecase.GetSensorState

/**
 * Both modules must be listed here, because a binding left out of both would make Dagger fail to
 * build the graph rather than fail at runtime.
 */
@Component(
    modules = [
        SecurityEventsComponent.UseCases::class,
        SecurityEventsComponent.Repositories::class,
    ],
)
@Singleton
internal interface SecurityEventsComponent {

    val getSecurityEvents: GetSecurityEvents

    val getAcknowledgedEventIds: GetAcknowledgedEventIds

    val showSecurityEvent: ShowSecurityEvent

    val eventInteractor: EventInteractor

    val clearAcknowledgedEventIds: ClearAcknowledgedEventIds

    @Component.Builder
    interface Builder {
        fun build(): SecurityEventsComponent

        /**
         * Bound instances are given to the graph as passed in, and any constructor in the graph
         * asking for that type receives this same object.
         */
        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun getSensorState(getSensorState: GetSensorState): Builder

        @BindsInstance
        fun getGuardState(getGuardState: GetGuardState): Builder

        @BindsInstance
        fun getSecurityCheckRequests(getSecurityCheckRequests: GetSecurityCheckRequestsUseCase): Builder

        @BindsInstance
        fun scriptsRepository(scriptsRepository: ScriptsRepository): Builder

        @BindsInstance
        fun devicesRepository(devicesRepository: DevicesRepository): Builder

        @BindsInstance
        fun featuresPreferencesStore(store: FeaturesPreferencesStore): Builder
    }

    @Module
    interface UseCases {

        @Binds
        fun getSecurityEvents(impl: GetSecurityEventsImpl): GetSecurityEvents

        @Binds
        fun getAcknowledgedEventIds(impl: GetAcknowledgedEventIdsImpl): GetAcknowledgedEventIds

        @Binds
        fun showSecurityEvent(impl: ShowSecurityEventImpl): ShowSecurityEvent

        /**
         * Dagger ignores the method name and matches only the parameter and return types, so this
         * binds EventInteractorImpl as the EventInteractor exposed by the component.
         */
        @Binds
        fun getAcknowledgeEvent(impl: EventInteractorImpl): EventInteractor

        @Binds
        fun clearAcknowledgedEventIds(impl: ClearAcknowledgedEventIdsImpl): ClearAcknowledgedEventIds
    }

    @Module(includes = [Repositories.Bindings::class])
    object Repositories {
        @Module
        interface Bindings {

            /**
             * Every AcknowledgedEventIdsRepository requested in this graph, for example by
             * ShowSecurityEventImpl, is resolved to the preferences-backed implementation.
             */
            @Binds
            fun acknowledgedEventIdsRepository(impl: PreferencesAcknowledgedEventIdsRepository): AcknowledgedEventIdsRepository
        }
    }
}
