/*
 * Lists what the developer options feature needs from the host app: platform context, UI services,
 * configuration and toggles, logging, and repositories and APIs of the auth, push and location
 * features. The holder's create passes an instance into the Dagger component builder. A fresh
 * instance is fetched from its Provider only when no cached component exists.
 */
package ru.dortavo.smarthome.features.developeroptions

import android.content.Context

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder
import ru.dortavo.smarthome.core.ui.util.RestartAppUseCase
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.push.domain.PushRepository

/**
 * Adding a property here requires every implementer to supply it, or the host code stops
 * compiling.
 */
interface DeveloperOptionsDependencies {
    val appContext: Context

    val resources: ResourcesProvider

    val router: Router

    val featureToggle: FeatureToggle

    val pushRepository: PushRepository

    val themeHolder: ThemeHolder

    val imageLoader: ImageLoader

    val authenticationRepository: AuthenticationRepository

    val restartAppUseCase: RestartAppUseCase

    val featuresPreferencesStore: FeaturesPreferencesStore

    val idTokenValidator: IdTokenValidator

    val logsManager: LogsManager

    val locationsRepository: LocationsRepository

    val authApi: AuthApi

    val developmentConfigChanger: DevelopmentConfigChanger

    val appConfig: AppConfig
}
