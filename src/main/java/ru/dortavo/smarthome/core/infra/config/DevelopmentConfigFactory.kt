/*
 * Builds the development versions of the configuration objects from build settings and two
 * preference stores. Each call returns a new instance. Both objects are handed
 * corePreferencesStore, the same store DevelopmentConfigChanger writes to.
 */
package ru.dortavo.smarthome.core.infra.config

import ru.dortavo.smarthome.AppBuildConfig
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.app.DevelopmentAppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.DevelopmentFeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore

class DevelopmentConfigFactory(
    private val appBuildConfig: AppBuildConfig,
    private val corePreferencesStore: CorePreferencesStore,
    private val featuresPreferencesStore: FeaturesPreferencesStore
) : AbstractConfigFactory {

    /**
     * Unlike the default factory, the toggle receives corePreferencesStore, where
     * setFeatureToggleEnabled saves flags under preferenceKey keys.
     */
    override fun createFeatureToggle(): FeatureToggle = DevelopmentFeatureToggle(
        corePreferencesStore = corePreferencesStore
    )

    override fun createAppConfig(): AppConfig = DevelopmentAppConfig(
        featuresPreferencesStore = featuresPreferencesStore,
        appBuildConfig = appBuildConfig,
        corePreferencesStore = corePreferencesStore
    )

}
