/*
 * Supplies the help feature with app-side services. Most are injected directly as overriding
 * constructor properties. The authentication repository and token validator are read from AuthApi
 * once, when the object is built. Screens from the solutions feature are reached through a
 * SolutionsApi fetched only on demand.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import javax.inject.Inject
import javax.inject.Provider

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.help.HelpDependencies
import ru.dortavo.smarthome.features.solutions.SolutionsApi

class HelpDependenciesImpl @Inject constructor(
    override val context: Context,
    override val resourcesProvider: ResourcesProvider,
    override val router: Router,
    override val analyticsEventTracker: AnalyticsEventTracker,
    override val logsManager: LogsManager,
    override val appConfig: AppConfig,
    override val featureToggle: FeatureToggle,
    private val solutionsApi: Provider<SolutionsApi>,
    authApi: Provider<AuthApi>,
) : HelpDependencies {

    /**
     * authApi is a plain constructor parameter, not a field, so it can be used only here during
     * construction. AuthApiHolder is therefore reached when this object is created, not when the
     * property is read.
     */
    override val authenticationRepository: AuthenticationRepository = authApi.get().authenticationRepository
    /**
     * This calls authApi.get() a second time. Whether both properties come from the same AuthApi
     * instance depends on what that provider returns.
     */
    override val idTokenProvider: IdTokenValidator = authApi.get().idTokenValidator

    /**
     * Because this is a getter, each read creates a new anonymous ExternalScreens object.
     */
    override val externalScreens: HelpDependencies.ExternalScreens
        get() = object : HelpDependencies.ExternalScreens {
            override fun solutionsFragment(url: String): AppScreen {
                // solutionsApi.get() runs only when the help feature asks for a solutions screen.
                // The url is passed through unchanged.
                return solutionsApi.get().solutions(url)
            }
        }

}
