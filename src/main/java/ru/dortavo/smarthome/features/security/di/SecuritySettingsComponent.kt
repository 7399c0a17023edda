/*
 * Assembles the security feature's object graph with Dagger and exposes it through
 * SecuritySettingsApi. Binds entries map each use case interface to its Impl class. The two object
 * modules do not build their use cases; they take ready-made ones from SecurityEventsFeature and
 * SecurityDashboardFeature, so Dagger must be able to supply both features or the graph does not
 * compile. Screens get their dependencies through the PerScreen subcomponent exposed as
 * screenComponent. The two navigation methods build screen objects directly, without using the
 * graph.
 */
package ru.dortavo.smarthome.features.security.di

import dagger.Binds
import dagger.Component
import dagger.Provides
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.security.SecurityScreens
import ru.dortavo.smarthome.features.security.SecuritySettingsApi
import ru.dortavo.smarthome.features.security.SecuritySettingsDependencies
import ru.dortavo.smarthome.features.security.api.dashboard.domain.usecase.GetNowMillis
import ru.dortavo.smarthome.features.security.dashboard.GetSecurityLog
import ru.dortavo.smarthome.features.security.dashboard.SecurityDashboardFeature
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.GetLastAcknowledgedRecordMillis
import ru.dortavo.smarthome.features.security.dashboard.domain.usecase.SetLastAcknowledgedRecordMillis
import ru.dortavo.smarthome.features.security.dashboard.ui.Dispatchers
import ru.dortavo.smarthome.features.security.events.SecurityEventsFeature
import ru.dortavo.smarthome.features.security.events.usecase.ClearAcknowledgedEventIds
import ru.dortavo.smarthome.features.security.events.usecase.EventInteractor
import ru.dortavo.smarthome.features.security.events.usecase.GetAcknowledgedEventIds
import ru.dortavo.smarthome.features.security.events.usecase.GetSecurityEvents
import ru.dortavo.smarthome.features.security.events.usecase.ShowSecurityEvent
import ru.dortavo.smarthome.features.security.main_widget.ui.SecurityWidgetContentHolder
import ru.dortavo.smarthome.features.security.onboarding.SecurityOnboardingModule
import ru.dortavo.smarthome.features.security.usecase.GetGuardState
import ru.dortavo.smarthome.features.security.usecase.GetGuardStateImpl
import ru.dortavo.smarthome.features.security.usecase.GetSensorState
import ru.dortavo.smarthome.features.security.usecase.GetSensorStateImpl
import ru.dortavo.smarthome.features.security.usecase.RequestSecurityCheck
import ru.dortavo.smarthome.features.security.usecase.RequestSecurityCheckImpl
import ru.dortavo.smarthome.features.security.usecase.ToggleGuard
import ru.dortavo.smarthome.features.security.usecase.ToggleGuardImpl
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * PerFeature ties every PerFeature binding to one instance of this component, and a new component
 * gives new instances. SecuritySettingsDependencies is a component dependency, so its provision
 * methods become bindings here.
 */
@PerFeature
@Component(
    modules = [
        SecuritySettingsModule::class,
        SecuritySettingsComponent.SecurityModule::class,
        SecuritySettingsComponent.SecurityEventsModule::class,
        SecuritySettingsComponent.SecurityDashboardModule::class,
        SecurityOnboardingModule::class,
    ],
    dependencies = [SecuritySettingsDependencies::class],
)
abstract class SecuritySettingsComponent : SecuritySettingsApi {

    /**
     * Overrides the API property. Dagger fills it from the clearAcknowledgedEventIds provider
     * below, so callers outside the feature share that component's scoped instance.
     */
    abstract override val clearAcknowledgedEventIds: ClearAcknowledgedEventIds

    /**
     * Each read asks Dagger for a subcomponent. Dagger creates a fresh one per call, so PerScreen
     * instances are not shared between reads.
     */
    abstract val screenComponent: SecuritySettingsScreenComponent

    /**
     * Resolved through the scoped binding in SecuritySettingsModule.
     */
    abstract override val securityWidgetContentHolder: SecurityWidgetContentHolder

    /**
     * Holds no bindings itself; it only pulls in UseCases.
     */
    @dagger.Module(includes = [SecurityModule.UseCases::class])
    interface SecurityModule {
        /**
         * These Binds entries carry no scope, so whether an Impl is reused depends only on the
         * Impl class's own annotations.
         */
        @dagger.Module
        interface UseCases {
            @Binds
            fun requestSecurityCheck(impl: RequestSecurityCheckImpl): RequestSecurityCheck

            @Binds
            fun getGuardState(impl: GetGuardStateImpl): GetGuardState

            @Binds
            fun getSensorState(impl: GetSensorStateImpl): GetSensorState

            @Binds
            fun toggleGuard(impl: ToggleGuardImpl): ToggleGuard
        }
    }

    @dagger.Module(includes = [SecurityEventsModule.UseCases::class])
    interface SecurityEventsModule {
        @dagger.Module
        object UseCases {
            @Provides
            @PerFeature
            fun getSecurityEvents(feature: SecurityEventsFeature): GetSecurityEvents =
                feature.getSecurityEvents

            @Provides
            @PerFeature
            fun getAcknowledgedEventIds(feature: SecurityEventsFeature): GetAcknowledgedEventIds =
                feature.getAcknowledgedEventIds

            @Provides
            @PerFeature
            fun showSecurityEvent(feature: SecurityEventsFeature): ShowSecurityEvent =
                feature.showSecurityEvent

            /**
             * The method name differs from its type. Dagger matches by the return type
             * EventInteractor, so the name has no effect on injection.
             */
            @Provides
            @PerFeature
            fun eventAction(feature: SecurityEventsFeature): EventInteractor =
                feature.eventInteractor

            @Provides
            @PerFeature
            fun clearAcknowledgedEventIds(feature: SecurityEventsFeature): ClearAcknowledgedEventIds =
                feature.clearAcknowledgedEventIds
        }
    }

    @dagger.Module(includes = [SecurityDashboardModule.UseCases::class])
    interface SecurityDashboardModule {
        @dagger.Module
        object UseCases {
            @Provides
            @PerFeature
            fun getSecurityLog(feature: SecurityDashboardFeature): GetSecurityLog =
                feature.getSecurityLog

            @Provides
            @PerFeature
            fun getLastAcknowledgedRecordMillis(feature: SecurityDashboardFeature): GetLastAcknowledgedRecordMillis =
                feature.getLastAcknowledgedRecordMillis

            @Provides
            @PerFeature
            fun setLastAcknowledgedRecordMillis(feature: SecurityDashboardFeature): SetLastAcknowledgedRecordMillis =
                feature.setLastAcknowledgedRecordMillis

            @Provides
            @PerFeature
            fun getNowMillis(feature: SecurityDashboardFeature): GetNowMillis =
                feature.getNowMillis

            /**
             * Dispatchers here is the dashboard's own type from the dashboard.ui package, not
             * kotlinx.coroutines.Dispatchers.
             */
            @Provides
            @PerFeature
            fun dispatchers(feature: SecurityDashboardFeature): Dispatchers =
                feature.dispatchers
        }
    }

    /**
     * addedDeviceType may be null and is passed unchanged into the Dashboard args.
     */
    override fun dashboard(addedDeviceType: Int?): SupportAppScreen {
        return SecurityScreens.Dashboard(SecurityScreens.Dashboard.Args(addedDeviceType = addedDeviceType))
    }

    /**
     * Passes the common device type on as the landing screen's commonType.
     */
    override fun addSecurityDeviceOnboardingFlow(addedDeviceCommonType: Int): SupportAppScreen {
        return SecurityScreens.OnboardingLanding(commonType = addedDeviceCommonType)
    }
}
