/*
 * Tells Dagger how to build the SOS feature's widget, status, screen-choice and service objects
 * from dependencies that SosDependencies and the app supply. Most methods bind a domain or UI
 * interface to its concrete implementation. Every @Provides method is scoped @PerFeature, so each
 * object is built once per SosComponent and then shared by all its users. The widget objects form
 * a chain: the SosWidgetMapper binding feeds SosWidgetUpdaterImpl, and UpdateSosWidgetUseCase
 * pairs that updater with GetSosWidgetDataUseCase.
 */
package ru.dortavo.smarthome.features.sos.di

import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import javax.inject.Inject
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.info.InitInfoHelper
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.auth.domain.GetCurrentAccountMsisdnWithCountryCodeUseCase
import ru.dortavo.smarthome.features.contract.inject.PerFeature
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.sos.SosDependencies
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCase
import ru.dortavo.smarthome.features.sos.domain.GetSosScreenUseCaseImpl
import ru.dortavo.smarthome.features.sos.domain.GetSosWidgetDataUseCase
import ru.dortavo.smarthome.features.sos.domain.SosSdkSettingsRepository
import ru.dortavo.smarthome.features.sos.domain.SosServiceAddressHolder
import ru.dortavo.smarthome.features.sos.domain.SosServiceInteractor
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCase
import ru.dortavo.smarthome.features.sos.domain.SosStatusUseCaseImpl
import ru.dortavo.smarthome.features.sos.domain.UpdateSosWidgetUseCase
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolver
import ru.dortavo.smarthome.features.sos.ui.SosScreenResolverImpl
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdateScheduler
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdater
import ru.dortavo.smarthome.features.sos.ui.appwidget.SosWidgetUpdaterImpl
import ru.dortavo.smarthome.features.sos.ui.appwidget.content.SosWidgetMapper
import ru.dortavo.smarthome.features.sos.ui.widget.SosProgressWidgetHolder
import ru.dortavo.smarthome.features.sos.ui.widget.SosProgressWidgetHolderImpl

@Module
internal class SosModule {

    /**
     * The scheduler gets WorkManager and resources, so queuing widget refresh work goes through
     * this one shared instance.
     */
    @Provides
    @PerFeature
    fun provideSosWidgetUpdateScheduler(
        workManager: WorkManager,
        resourcesProvider: ResourcesProvider,
    ): SosWidgetUpdateScheduler = SosWidgetUpdateScheduler(
        workManager = workManager,
        resourcesProvider = resourcesProvider,
    )

    @Provides
    @PerFeature
    fun sosWidgetMapper(resourcesProvider: ResourcesProvider): SosWidgetMapper =
        SosWidgetMapper(resourcesProvider)

    /**
     * The updater depends on the mapper and the feature preferences store, so widget rendering
     * stays behind the SosWidgetUpdater interface.
     */
    @Provides
    @PerFeature
    fun provideSosWidgetUpdater(
        mapper: SosWidgetMapper,
        featuresPreferencesStore: FeaturesPreferencesStore,
        resourcesProvider: ResourcesProvider,
    ): SosWidgetUpdater = SosWidgetUpdaterImpl(
        featuresPreferencesStore = featuresPreferencesStore,
        resourcesProvider = resourcesProvider,
        mapper = mapper,
    )

    /**
     * Collects widget input from four sources: subscriptions, locations, feature preferences and
     * the signed-in account.
     */
    @Provides
    @PerFeature
    fun provideGetSosWidgetDataUseCase(
        enablementPlatformRepository: EnablementPlatformRepository,
        locationsRepository: LocationsRepository,
        featuresPreferencesStore: FeaturesPreferencesStore,
        authenticationRepository: AuthenticationRepository,
    ): GetSosWidgetDataUseCase = GetSosWidgetDataUseCase(
        enablementPlatformRepository = enablementPlatformRepository,
        locationsRepository = locationsRepository,
        featuresPreferencesStore = featuresPreferencesStore,
        authenticationRepository = authenticationRepository,
    )

    /**
     * The update use case only composes two bindings: the data use case and the updater. A change
     * to either one changes what the widget shows.
     */
    @Provides
    @PerFeature
    fun provideUpdateSosWidgetUseCase(
        getSosWidgetDataUseCase: GetSosWidgetDataUseCase,
        sosWidgetUpdater: SosWidgetUpdater,
    ): UpdateSosWidgetUseCase = UpdateSosWidgetUseCase(
        getSosWidgetDataUseCase = getSosWidgetDataUseCase,
        sosWidgetUpdater = sosWidgetUpdater,
    )

    /**
     * The progress widget holder uses status, locations, the service interactor, navigation,
     * analytics and resources. This makes it one of the widest consumers of this graph.
     */
    @Provides
    @PerFeature
    fun provideSosProgressWidgetHolder(
        locationsRepository: LocationsRepository,
        sosStatusUseCase: SosStatusUseCase,
        interactor: SosServiceInteractor,
        router: Router,
        analyticsEventTracker: AnalyticsEventTracker,
        resourcesProvider: ResourcesProvider,
    ): SosProgressWidgetHolder = SosProgressWidgetHolderImpl(
        locationsRepository = locationsRepository,
        sosStatusUseCase = sosStatusUseCase,
        interactor = interactor,
        router = router,
        analyticsEventTracker = analyticsEventTracker,
        resourcesProvider = resourcesProvider,
    )

    /**
     * SosServiceAddressHolder is satisfied by a concrete SosServiceInteractor. It receives the SDK
     * settings repository and the account's MSISDN use case along with config, analytics and
     * locations.
     */
    @Provides
    @PerFeature
    fun provideSosServiceAddressHolder(
        initInfoHelper: InitInfoHelper,
        authenticationRepository: AuthenticationRepository,
        locationsRepository: LocationsRepository,
        appConfig: AppConfig,
        analyticsEventTracker: AnalyticsEventTracker,
        sosSdkSettingsRepository: SosSdkSettingsRepository,
        currentAccountMsisdnWithCountryCodeUseCase: GetCurrentAccountMsisdnWithCountryCodeUseCase,
    ): SosServiceAddressHolder = SosServiceInteractor(
        initInfoHelper = initInfoHelper,
        authenticationRepository = authenticationRepository,
        locationsRepository = locationsRepository,
        appConfig = appConfig,
        analyticsEventTracker = analyticsEventTracker,
        sosSdkSettingsRepository = sosSdkSettingsRepository,
        currentAccountMsisdnWithCountryCodeUseCase = currentAccountMsisdnWithCountryCodeUseCase,
    )

    /**
     * The choice of SOS screen depends on feature toggles and onboarding state.
     */
    @Provides
    @PerFeature
    fun provideGetSosScreenUseCase(
        featureToggle: FeatureToggle,
        onboardingRepository: OnboardingRepository,
    ): GetSosScreenUseCase = GetSosScreenUseCaseImpl(
        featureToggle = featureToggle,
        onboardingRepository = onboardingRepository,
    )

    /**
     * The resolver combines locations with screens supplied from outside the feature through
     * SosDependencies.ExternalScreens.
     */
    @Provides
    @PerFeature
    fun provideSosScreenResolver(
        locationsRepository: LocationsRepository,
        externalScreens: SosDependencies.ExternalScreens,
    ): SosScreenResolver = SosScreenResolverImpl(
        locationsRepository = locationsRepository,
        externalScreens = externalScreens,
    )

    /**
     * SOS status combines a feature toggle, locations and enablement platform subscriptions.
     */
    @Provides
    @PerFeature
    fun provideSosStatusUseCase(
        featureToggle: FeatureToggle,
        locationsRepository: LocationsRepository,
        enablementPlatformRepository: EnablementPlatformRepository,
    ): SosStatusUseCase = SosStatusUseCaseImpl(
        featureToggle = featureToggle,
        locationsRepository = locationsRepository,
        enablementPlatformRepository = enablementPlatformRepository,
    )

    @Inject
    @PerFeature
    fun provideSosWidgetMapper(resourcesProvider: ResourcesProvider): SosWidgetMapper =
        SosWidgetMapper(resourcesProvider)
}
