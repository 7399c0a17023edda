/*
 * Lists everything the auth feature needs from the host app, which is handed to create in
 * AuthApiHolder when the component is built. Besides shared services such as preferences, routing,
 * theming, analytics, logging and network status, it declares three nested contracts. Through them
 * the host provides screens outside this feature and the work to run around login and logout.
 */
package ru.dortavo.smarthome.features.auth

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import ru.dortavo.smarthome.core.domain.repository.OnboardingRepository
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.network.NetworkStatusProvider
import ru.dortavo.smarthome.core.network.error.ExceptionHandler
import ru.dortavo.smarthome.core.network.interceptor.ChangeBaseUrlInterceptor
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder
import ru.dortavo.smarthome.core.utils.lang.Action
import ru.dortavo.smarthome.core.utils.lang.SuspendableAction
import ru.dortavo.smarthome.features.auth.domain.PrimaryDataSyncer
import ru.dortavo.smarthome.features.auth.domain.PushTokenProvider
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface AuthDependencies {

    val featureToggle: FeatureToggle

    val changeBaseUrlInteractor: ChangeBaseUrlInterceptor

    val context: Context

    val appScope: CoroutineScope

    val featuresPreferencesStore: FeaturesPreferencesStore

    val corePreferencesStore: CorePreferencesStore

    val pushTokenProvider: PushTokenProvider

    val logsManager: LogsManager

    val externalScreens: ExternalScreens
    /**
     * Screens owned by the host that auth can open; main returns an AppScreen, while the other two
     * return Cicerone SupportAppScreen instances.
     */
    interface ExternalScreens {
        fun main(): AppScreen

        fun forDevelopers(): SupportAppScreen

        /**
         * The screen is built from a caller-given url, and isNeedZoom is passed straight through
         * to the host's implementation.
         */
        fun solutionsFragment(url: String, isNeedZoom: Boolean): SupportAppScreen
    }

    val loginActionsProvider: LoginActionsProvider
    /**
     * A fun interface, so the host can pass it as a lambda; it returns the plain actions tied to
     * login.
     */
    fun interface LoginActionsProvider {
        fun actions(): List<Action>
    }

    val logoutActionsProvider: LogoutActionsProvider
    /**
     * Has the same lambda-friendly shape as the login provider but returns SuspendableAction items
     * instead of Action.
     */
    fun interface LogoutActionsProvider {
        fun actions(): List<SuspendableAction>
    }

    val themeHolder: ThemeHolder

    val resources: ResourcesProvider

    val exceptionHandler: ExceptionHandler

    val networkStatusProvider: NetworkStatusProvider

    val appConfig: AppConfig

    val router: Router

    val onboardingRepository: OnboardingRepository

    val analyticsEventTracker: AnalyticsEventTracker

    val dataSyncer: PrimaryDataSyncer
}
