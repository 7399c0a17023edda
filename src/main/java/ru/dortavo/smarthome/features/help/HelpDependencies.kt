/*
 * Lists what the host app must supply to the help feature: context, navigation, analytics, config,
 * logging, feature toggles, authentication and token checking, plus screens the feature does not
 * own. HelpComponent takes this interface as its Dagger dependency, so its members can be injected
 * into help classes.
 */
package ru.dortavo.smarthome.features.help

import android.content.Context

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.infra.analytics.AnalyticsEventTracker
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.terrakok.cicerone.android.support.SupportAppScreen

interface HelpDependencies {
    val context: Context
    val router: Router
    val analyticsEventTracker: AnalyticsEventTracker
    val externalScreens: ExternalScreens
    val resourcesProvider: ResourcesProvider
    val appConfig: AppConfig
    val logsManager: LogsManager
    val featureToggle: FeatureToggle
    val authenticationRepository: AuthenticationRepository
    val idTokenProvider: IdTokenValidator

    /**
     * Lets help code open host screens; HelpContentViewModel uses solutionsFragment to open a
     * support URL.
     */
    interface ExternalScreens {
        fun solutionsFragment(url: String): SupportAppScreen
    }
}
