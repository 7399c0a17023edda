/*
 * Supplies the auth feature with what it needs from the app. Shared infrastructure is passed
 * straight through from injection. Screens, push token access, data sync and login/logout action
 * lists are built from other features' APIs. Those APIs are held as Provider and resolved with
 * get() only when a screen method, getter or action lambda runs, so constructing this object does
 * not construct those features. The auth feature reads the action providers to get ordered lists
 * of actions, and running them is left to the caller.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import ru.telvolin.sso.account.IdentityTokenRepository
import ru.dortavo.smarthome.app.ApisCleaner
import ru.dortavo.smarthome.app.AppScreens
import ru.dortavo.smarthome.core.database.DatabaseCleaner
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.error.RestExceptionHandler
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor
import ru.dortavo.smarthome.core.preferences.cleaner.PrefCleaner
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.bottom.NavigationBarItem
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder
import ru.dortavo.smarthome.core.ui.webview.WebCacheCleaner
import ru.dortavo.smarthome.core.utils.lang.Action
import ru.dortavo.smarthome.core.utils.lang.SuspendableAction
import ru.dortavo.smarthome.features.auth.AuthDependencies
import ru.dortavo.smarthome.features.auth.domain.PrimaryDataSyncer
import ru.dortavo.smarthome.features.auth.domain.PushTokenProvider
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsApi
import ru.dortavo.smarthome.features.devices.DevicesApi
import ru.dortavo.smarthome.features.location.LocationApi
import ru.dortavo.smarthome.features.polls.PollsApi
import ru.dortavo.smarthome.features.push.PushApi
import ru.dortavo.smarthome.features.push.domain.PushSdkLogoutUseCase
import ru.dortavo.smarthome.features.solutions.SolutionsApi
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * The override parameters are exposed unchanged. The private Provider parameters are resolved
 * inside the getters below, at the moment a value is requested.
 */
class AuthDependenciesImpl @Inject constructor(
    override val appScope: CoroutineScope,
    override val changeBaseUrlInteractor: ChangeBaseUrlInterceptor,
    override val context: Context,
    override val exceptionHandler: RestExceptionHandler,
    override val resources: ResourcesProvider,
    override val router: Router,
    override val appConfig: AppConfig,
    override val featureToggle: FeatureToggle,
    override val themeHolder: ThemeHolder,
    private val developerOptionsApi: Provider<DeveloperOptionsApi>,
    private val solutionsApi: Provider<SolutionsApi>,
    private val databaseCleaner: DatabaseCleaner,
    private val prefCleaner: PrefCleaner,
    private val apisCleaner: ApisCleaner,
    private val locationsApi: Provider<LocationApi>,
    private val pushApi: Provider<PushApi>,
    private val webCacheCleaner: WebCacheCleaner,
    private val identityTokenRepository: IdentityTokenRepository,
    private val pollsApi: Provider<PollsApi>,
    private val devicesApi: Provider<DevicesApi>,
    override val onboardingRepository: OnboardingRepository,
    override val logsManager: LogsManager,
    override val networkStatusProvider: NetworkStatusProvider,
    override val corePreferencesStore: CorePreferencesStore,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val featuresPreferencesStore: FeaturesPreferencesStore
) : AuthDependencies {

    /**
     * The object is created once, with the instance. Each screen method still resolves its feature
     * API only when it is called.
     */
    override val externalScreens: AuthDependencies.ExternalScreens = object : AuthDependencies.ExternalScreens {
        // Always opens the main flow with the Home tab selected.
        override fun main(): AppScreen = AppScreens.MainFlow(NavigationBarItem.Home())
        override fun forDevelopers(): SupportAppScreen = developerOptionsApi.get().developersScreen
        override fun solutionsFragment(url: String, isNeedZoom: Boolean): SupportAppScreen =
            solutionsApi.get().solutions(url, isNeedZoom = isNeedZoom)
    }

    /**
     * There is no backing field, so pushApi is resolved again on every read.
     */
    override val pushTokenProvider: PushTokenProvider
        get() = pushApi.get().pushTokenProvider

    /**
     * Every read returns a new syncer object. Its sync step only updates the current location.
     */
    override val dataSyncer: PrimaryDataSyncer
        get() = object : PrimaryDataSyncer {
            override suspend fun syncData() {
                locationsApi.get().syncCurrentLocation()
            }
        }

    override val logoutActionsProvider: AuthDependencies.LogoutActionsProvider
        get() = AuthDependencies.LogoutActionsProvider {
            // The use case is fetched on the main dispatcher, and the calling thread blocks until
            // that finishes. So it is ready before the list below is assembled.
            val pushSdkLogoutUseCase: PushSdkLogoutUseCase = runBlocking(Dispatchers.Main) {
                pushApi.get().pushSdkLogoutUseCase
            }
            // The list keeps this order: identity token logout, then the database, preferences,
            // API and web cache cleaners, then the polls MSISDN clear, push token cleanup and push
            // SDK logout. Cleaners are placed in the list directly, so each one is itself a
            // SuspendableAction.
            mutableListOf<SuspendableAction>(
                SuspendableAction { identityTokenRepository.logout() },
                databaseCleaner,
                prefCleaner,
                apisCleaner,
                webCacheCleaner,
                pollsApi.get().clearCurrentMsisdn,
                pushApi.get().pushTokenCleaner,
                pushSdkLogoutUseCase
            )
        }

    override val loginActionsProvider: AuthDependencies.LoginActionsProvider
        get() = AuthDependencies.LoginActionsProvider {
            // The push SDK login action is always first in the list. Any further actions are
            // appended after it.
            mutableListOf<Action>(
                pushApi.get().pushSdkLoginUseCase
            ).apply {
                // The toggle is checked on each invocation of the provider, not once at
                // construction. A change to DOOR_OPENER therefore affects the next login.
                if (featureToggle.isEnabled(FeatureToggleType.DOOR_OPENER)) {
                    add(
                        SuspendableAction {
                            // Any exception from the push token update is caught and discarded, so
                            // a failure here does not fail the action.
                            runCatching { devicesApi.get().updatePushTokenAtLandedexUseCase() }
                        }
                    )
                }
            }
        }

}
