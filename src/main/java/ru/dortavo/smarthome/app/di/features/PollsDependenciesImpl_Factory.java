/*
 * Builds PollsDependenciesImpl objects from seven providers. get() resolves every one of them into
 * a value on each call and hands the values to newInstance. No provider is passed on still
 * wrapped.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.info.InitInfoProvider;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

/**
 * Implements Dagger's Factory, so it can be used as a Provider<PollsDependenciesImpl>. It keeps no
 * built object between calls.
 */
public final class PollsDependenciesImpl_Factory implements Factory<PollsDependenciesImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<Router> routerProvider;

  /**
   * This field holds a Provider whose value is an InitInfoProvider. get() unwraps it once per call
   * and passes on the InitInfoProvider itself.
   */
  private final Provider<InitInfoProvider> initInfoProvider;

  private final Provider<FeaturesPreferencesStore> featurePreferencesProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * The constructor only stores the seven references. It does no resolution and no null checks.
   */
  public PollsDependenciesImpl_Factory(Provider<Context> contextProvider,
      Provider<LogsManager> logsManagerProvider, Provider<Router> routerProvider,
      Provider<InitInfoProvider> initInfoProvider,
      Provider<FeaturesPreferencesStore> featurePreferencesProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider) {
    this.contextProvider = contextProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.routerProvider = routerProvider;
    this.initInfoProvider = initInfoProvider;
    this.featurePreferencesProvider = featurePreferencesProvider;
    this.appConfigProvider = appConfigProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  @Override
  public PollsDependenciesImpl get() {
    // The providers are resolved left to right, starting with contextProvider. If any of them
    // throws, the ones to its right are not called and no object is built.
    return newInstance(contextProvider.get(), logsManagerProvider.get(), routerProvider.get(), initInfoProvider.get(), featurePreferencesProvider.get(), appConfigProvider.get(), featureToggleProvider.get());
  }

  /**
   * Returns a new factory on each call, with its parameters in the same order as the constructor.
   */
  public static PollsDependenciesImpl_Factory create(Provider<Context> contextProvider,
      Provider<LogsManager> logsManagerProvider, Provider<Router> routerProvider,
      Provider<InitInfoProvider> initInfoProvider,
      Provider<FeaturesPreferencesStore> featurePreferencesProvider,
      Provider<AppConfig> appConfigProvider, Provider<FeatureToggle> featureToggleProvider) {
    return new PollsDependenciesImpl_Factory(contextProvider, logsManagerProvider, routerProvider, initInfoProvider, featurePreferencesProvider, appConfigProvider, featureToggleProvider);
  }

  public static PollsDependenciesImpl newInstance(Context context, LogsManager logsManager,
      Router router, InitInfoProvider initInfoProvider,
      FeaturesPreferencesStore featurePreferences, AppConfig appConfig,
      FeatureToggle featureToggle) {
    // The arguments are positional and must match the PollsDependenciesImpl constructor. Changing
    // that constructor means updating this call, get() and both parameter lists.
    return new PollsDependenciesImpl(context, logsManager, router, initInfoProvider, featurePreferences, appConfig, featureToggle);
  }
}
