/*
 * Builds the configuration objects of the app graph in one chain. A fixed AppBuildConfig is
 * deserialized, its flags pick an AbstractConfigFactory, and that factory produces the
 * FeatureToggle and AppConfig. Every provider here is @Singleton, so each object is built on first
 * request and kept for the life of the component. DevelopmentConfigChanger is provided alongside
 * them over the same two preference stores.
 */
package ru.dortavo.smarthome.app.di.app

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.dortavo.smarthome.AppBuildConfig
import ru.dortavo.smarthome.BackendHost
import ru.dortavo.smarthome.BackendLandedexHost
import ru.dortavo.smarthome.core.infra.config.AbstractConfigFactory
import ru.dortavo.smarthome.core.infra.config.DefaultConfigFactory
import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger
import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigFactory
import ru.dortavo.smarthome.core.infra.config.app.AppConfig
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.preferences.core.CorePreferencesStore
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore

@Module
class ConfigModule {

    @Provides
    @Singleton
    // The setting "smarthome.serverUrl" (a full URL) points both backends at one server, e.g. a stand-in on this machine.
    fun provideAppBuildConfig(): AppBuildConfig = AppBuildConfig.deserializeValue(
        "%7B%22backendHost%22%3A%22backend.example%22%2C%22backendLandedexHost%22%3A%22gateway.example%22%2C%22remoteConfigVersion%22%3A%222.14.2%22%2C%22mtsSdkPollsConfig%22%3A%22prod%22%2C%22mtsSdkAnalyticsConfig%22%3A%22prod%22%2C%22mtsSdkSosConfig%22%3A%22prod%22%2C%22mtsSdkSupportConfig%22%3A%22prod%22%2C%22mtsSdkCheckoutConfig%22%3A%7B%22name%22%3A%22prod%22%2C%22link%22%3A%22https%3A%2F%2Fbackend.example%2Fstatic%2Fep-cart%2Fandroid_subscription_checkout_production.html%22%2C%22fileName%22%3A%22subscription_checkout_prod.html%22%7D%2C%22mtsSdkPaymentConfig%22%3A%22prod%22%2C%22buildTypeName%22%3A%22release%22%2C%22isSslCheckingEnabled%22%3Atrue%2C%22isAutotestDeeplinkEnabled%22%3Afalse%2C%22isChuckerEnabled%22%3Afalse%2C%22isDeveloperScreenEnabled%22%3Afalse%2C%22isLoggingEnabled%22%3Afalse%2C%22isDebuggable%22%3Afalse%2C%22appVersion%22%3A%222.14.2%22%7D"
    ).let { config ->
        System.getProperty("smarthome.serverUrl")
            ?.let { config.copy(backendHost = BackendHost(it), backendLandedexHost = BackendLandedexHost(it)) } ?: config
    }

    @Provides
    @Singleton
    fun provideConfigFactory(
        appBuildConfig: AppBuildConfig,
        corePreferencesStore: CorePreferencesStore,
        featuresPreferencesStore: FeaturesPreferencesStore,
    ): AbstractConfigFactory = if (appBuildConfig.isDebuggable && appBuildConfig.isDeveloperScreenEnabled) {
        DevelopmentConfigFactory(appBuildConfig, corePreferencesStore, featuresPreferencesStore)
    } else {
        DefaultConfigFactory(appBuildConfig, corePreferencesStore, featuresPreferencesStore)
    }

    @Provides
    @Singleton
    fun provideFeatureToggle(factory: AbstractConfigFactory): FeatureToggle = factory.createFeatureToggle()

    @Provides
    @Singleton
    fun provideAppConfig(factory: AbstractConfigFactory): AppConfig = factory.createAppConfig()

    @Provides
    @Singleton
    fun provideDevelopmentConfigChanger(
        corePreferencesStore: CorePreferencesStore,
        featuresPreferencesStore: FeaturesPreferencesStore,
    ): DevelopmentConfigChanger = DevelopmentConfigChanger(
        corePreferencesStore,
        featuresPreferencesStore
    )
}
