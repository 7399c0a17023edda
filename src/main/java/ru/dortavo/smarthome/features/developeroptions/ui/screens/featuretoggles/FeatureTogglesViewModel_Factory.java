/*
 * Supplies FeatureTogglesViewModel objects to Dagger in two stages. get() first takes the feature
 * toggle, feature preferences store and development config changer from their providers and passes
 * them to the constructor. It then injects the router and logs manager that the base view model
 * receives as members. All five providers are fixed when the factory is built.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.featuretoggles;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.DevelopmentConfigChanger;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class FeatureTogglesViewModel_Factory implements Factory<FeatureTogglesViewModel> {
  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<DevelopmentConfigChanger> developmentConfigChangerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  /**
   * Only stores the providers and calls none of them. Dependencies are resolved at each get(), so
   * a null provider surfaces there as a NullPointerException.
   */
  public FeatureTogglesViewModel_Factory(Provider<FeatureToggle> featureToggleProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<DevelopmentConfigChanger> developmentConfigChangerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.developmentConfigChangerProvider = developmentConfigChangerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public FeatureTogglesViewModel get() {
    // Constructor dependencies are resolved first, left to right as toggle, store, then config
    // changer, matching newInstance's parameter order. If one provider throws, the later ones are
    // not called.
    FeatureTogglesViewModel instance = newInstance(featureToggleProvider.get(), featuresPreferencesStoreProvider.get(), developmentConfigChangerProvider.get());
    // Member injection comes after construction, so the FeatureTogglesViewModel constructor cannot
    // see the router or logs manager.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static FeatureTogglesViewModel_Factory create(
      Provider<FeatureToggle> featureToggleProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<DevelopmentConfigChanger> developmentConfigChangerProvider,
      Provider<Router> routerProvider, Provider<LogsManager> logsManagerProvider) {
    return new FeatureTogglesViewModel_Factory(featureToggleProvider, featuresPreferencesStoreProvider, developmentConfigChangerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * Builds the view model from values that are already resolved and touches no provider. The
   * result has no router or logs manager until something injects them.
   */
  public static FeatureTogglesViewModel newInstance(FeatureToggle featureToggle,
      FeaturesPreferencesStore featuresPreferencesStore,
      DevelopmentConfigChanger developmentConfigChanger) {
    return new FeatureTogglesViewModel(featureToggle, featuresPreferencesStore, developmentConfigChanger);
  }
}
