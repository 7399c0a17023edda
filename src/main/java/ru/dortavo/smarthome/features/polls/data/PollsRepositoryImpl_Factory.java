/*
 * Supplies PollsRepositoryImpl objects to Dagger from six providers: the Android context, TnpsSdk,
 * feature preferences, init info, feature toggles and app config. get reads every provider in
 * constructor-argument order and builds a new repository on each call, with no caching here.
 * DaggerPollsComponent wraps this factory in DoubleCheck, which limits it to one repository per
 * component.
 */
package ru.dortavo.smarthome.features.polls.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.mtsquestionnaire.api.TnpsSdk;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.info.InitInfoProvider;
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore;

public final class PollsRepositoryImpl_Factory implements Factory<PollsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<TnpsSdk> tnpsSdkProvider;

  private final Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider;

  private final Provider<InitInfoProvider> initInfoProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<AppConfig> appConfigProvider;

  public PollsRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<TnpsSdk> tnpsSdkProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<InitInfoProvider> initInfoProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<AppConfig> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.tnpsSdkProvider = tnpsSdkProvider;
    this.featuresPreferencesStoreProvider = featuresPreferencesStoreProvider;
    this.initInfoProvider = initInfoProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public PollsRepositoryImpl get() {
    // Arguments are evaluated left to right, so if a provider throws, construction stops and the
    // later providers are not read.
    return newInstance(contextProvider.get(), tnpsSdkProvider.get(), featuresPreferencesStoreProvider.get(), initInfoProvider.get(), featureToggleProvider.get(), appConfigProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get is called.
   */
  public static PollsRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<TnpsSdk> tnpsSdkProvider,
      Provider<FeaturesPreferencesStore> featuresPreferencesStoreProvider,
      Provider<InitInfoProvider> initInfoProvider, Provider<FeatureToggle> featureToggleProvider,
      Provider<AppConfig> appConfigProvider) {
    return new PollsRepositoryImpl_Factory(contextProvider, tnpsSdkProvider, featuresPreferencesStoreProvider, initInfoProvider, featureToggleProvider, appConfigProvider);
  }

  /**
   * Static constructor path used by get; it performs no null checks of its own on the six
   * arguments.
   */
  public static PollsRepositoryImpl newInstance(Context context, TnpsSdk tnpsSdk,
      FeaturesPreferencesStore featuresPreferencesStore, InitInfoProvider initInfoProvider,
      FeatureToggle featureToggle, AppConfig appConfig) {
    return new PollsRepositoryImpl(context, tnpsSdk, featuresPreferencesStore, initInfoProvider, featureToggle, appConfig);
  }
}
