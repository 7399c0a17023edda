/*
 * Gathers the objects the developer options feature needs into one DeveloperOptionsDependencies,
 * built through javax.inject constructor injection. Most members are exposed exactly as injected,
 * while four are read once during construction from three feature APIs. Because LocationApi
 * arrives as a Provider, it is resolved only when this object is created.
 */
package ru.dortavo.smarthome.app.di.features

import android.content.Context

import javax.inject.Inject
import javax.inject.Provider

import ru.telvolin.idtokensdk.domain.IdTokenValidator
import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.glide.GlideApi
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.theme.ThemeHolder
import ru.dortavo.smarthome.core.ui.util.RestartAppUseCase
import ru.dortavo.smarthome.features.auth.AuthApi
import ru.dortavo.smarthome.features.auth.AuthenticationRepository
import ru.dortavo.smarthome.features.developeroptions.DeveloperOptionsDependencies
import ru.dortavo.smarthome.features.location.LocationApi
import ru.dortavo.smarthome.features.location.domain.LocationsRepository
import ru.dortavo.smarthome.features.push.domain.PushRepository

class DeveloperOptionsDependenciesImpl @Inject constructor(
    override val router: Router,
    override val resources: ResourcesProvider,
    override val themeHolder: ThemeHolder,
    locationApi: Provider<LocationApi>,
    override val authApi: AuthApi,
    override val featureToggle: FeatureToggle,
    override val appConfig: AppConfig,
    override val developmentConfigChanger: DevelopmentConfigChanger,
    override val logsManager: LogsManager,
    glideApi: GlideApi,
    override val featuresPreferencesStore: FeaturesPreferencesStore,
    override val pushRepository: PushRepository,
    override val appContext: Context,
    override val restartAppUseCase: RestartAppUseCase,
) : DeveloperOptionsDependencies {
    /**
     * get() is called here during construction, so the repository is fixed for this instance's
     * lifetime. Each new instance calls the provider again.
     */
    override val locationsRepository: LocationsRepository = locationApi.get().locationsRepository
    /**
     * authApi is both exposed as a property and read here. Constructor properties are assigned
     * before body initializers run, so this sees the injected value.
     */
    override val authenticationRepository: AuthenticationRepository = authApi.authenticationRepository
    override val idTokenValidator: IdTokenValidator = authApi.idTokenValidator
    /**
     * glideApi is not stored. Only its imageLoader is kept.
     */
    override val imageLoader: ImageLoader = glideApi.imageLoader
}
