/*
 * Supplies the SOS feature with everything SosDependencies declares, passing most injected objects
 * straight through as overriding constructor properties. Objects owned by other features are
 * reached only through Provider handles. Each getter or screen factory calls get() itself, so
 * those features are resolved when SOS code first asks for them, not when this class is built. The
 * externalScreens object turns SOS navigation requests into screens built by the entity-name,
 * auth, enablement-platform, solutions and profile APIs.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import javax.inject.Inject
import javax.inject.Provider

import kotlinx.coroutines.CoroutineScope

import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository
import ru.dortavo.smarthome.features.enablementplatform.EnablementPlatformApi
import ru.dortavo.smarthome.features.enablementplatform.domain.EnablementPlatformRepository
import ru.dortavo.smarthome.features.entityname.EntityNameApi
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.profile.ProfileApi
import ru.dortavo.smarthome.features.solutions.SolutionsApi
import ru.dortavo.smarthome.features.sos.SosDependencies
import ru.dortavo.smarthome.features.sos.domain.SosSdkSettingsRepository
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The Provider-typed parameters stay private because SOS never receives the other feature APIs
 * themselves, only the screens and use cases derived from them below.
 */
class SosDependenciesImpl @Inject constructor(
    override val context: Context,
    override val router: Router,
    override val resourcesProvider: ResourcesProvider,
    override val locationsRepository: LocationsRepository,
    override val devicesRepository: DevicesRepository,
    override val logsManager: LogsManager,
    override val enablementPlatformRepository: EnablementPlatformRepository,
    private val authApi: Provider<AuthApi>,
    private val entityNameApi: Provider<EntityNameApi>,
    private val enablementPlatformApi: Provider<EnablementPlatformApi>,
    private val solutionsApi: Provider<SolutionsApi>,
    private val profileApi: Provider<ProfileApi>,
    override val appConfig: AppConfig,
    override val featureToggle: FeatureToggle,
    override val sosSdkSettingsRepository: SosSdkSettingsRepository,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val onboardingRepository: OnboardingRepository,
    override val featuresPreferencesStore: FeaturesPreferencesStore,
    override val dataScope: CoroutineScope
) : SosDependencies {

    /**
     * Created once with this instance. Each method calls get() on its Provider only when invoked,
     * so a screen is built from whatever the Provider yields at navigation time.
     */
    override val externalScreens = object : SosDependencies.ExternalScreens {
        override fun createLocationName() = entityNameApi.get().createLocation(true)
        override fun startScreen() = authApi.get().startScreen

        override fun checkoutScreen(offerId: String, navigateHomeOnResult: Boolean): SupportAppScreen =
            enablementPlatformApi.get().checkoutScreen(offerId, navigateHomeOnResult)

        override fun solutionsFragment(url: String, isNeedZoom: Boolean): SupportAppScreen =
            solutionsApi.get().solutions(url, isNeedZoom = isNeedZoom)

        // The second argument is always null here; only the subscription scope id comes from the
        // caller.
        override fun manageSubscriptions(subscriptionScopeId: String): SupportAppScreen =
            profileApi.get().manageSubscriptions(subscriptionScopeId, null)
    }

    /**
     * These getter-only properties have no backing field. Every read calls authApi.get() again and
     * reads the value from AuthApi, so no auth object is held by this class.
     */
    override val currentAccountMsisdnWithCountryCodeUseCase
        get() = authApi.get().currentAccountMsisdnWithCountryCodeUseCase

    override val authenticationRepository: AuthenticationRepository
        get() = authApi.get().authenticationRepository

    override val workManager get() = authApi.get().workManager
}
