/*
 * Builds the standard configuration objects from build settings and two preference stores. Each
 * create call returns a new instance. The app config receives all three injected dependencies.
 */
package ru.dortavo.smarthome.core.infra.config

import ru.dortavo.smarthome.AppBuildConfig
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.app.DefaultAppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.DefaultFeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore

class DefaultConfigFactory(
    private val appBuildConfig: AppBuildConfig,
    private val corePreferencesStore: CorePreferencesStore,
    private val featuresPreferencesStore: FeaturesPreferencesStore
) : AbstractConfigFactory {

    /**
     * Receives none of the injected stores, unlike DevelopmentConfigFactory, which passes
     * corePreferencesStore to its toggle.
     */
    override fun createFeatureToggle(): FeatureToggle = DefaultFeatureToggle()

    override fun createAppConfig(): AppConfig = DefaultAppConfig(
        corePreferencesStore = corePreferencesStore,
        featuresPreferencesStore = featuresPreferencesStore,
        appBuildConfig = appBuildConfig
    )

}
