/*
 * Supplies AnalyticsManager instances to Dagger from providers for a Context, an AnalyticsProvider
 * and an MtsClientIdHolder. Each get() resolves the three in that order and constructs a new
 * manager through newInstance(). create() just wraps the providers in a new factory.
 */
package ru.dortavo.smarthome.core.infra.analytics.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsProvider;

public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsProvider> analyticsProvider;

  /**
   * Despite the Settings in its name, this field holds an MtsClientIdHolder. The same holder type
   * is also passed to MtsAnalyticsInitializerImpl, so whether both share one instance depends on
   * how this provider is bound.
   */
  private final Provider<MtsClientIdHolder> mtsClientIdSettingsProvider;

  public AnalyticsManager_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<MtsClientIdHolder> mtsClientIdSettingsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.mtsClientIdSettingsProvider = mtsClientIdSettingsProvider;
  }

  @Override
  public AnalyticsManager get() {
    return newInstance(contextProvider.get(), analyticsProvider.get(), mtsClientIdSettingsProvider.get());
  }

  public static AnalyticsManager_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsProvider> analyticsProvider,
      Provider<MtsClientIdHolder> mtsClientIdSettingsProvider) {
    return new AnalyticsManager_Factory(contextProvider, analyticsProvider, mtsClientIdSettingsProvider);
  }

  public static AnalyticsManager newInstance(Context context, AnalyticsProvider analyticsProvider,
      MtsClientIdHolder mtsClientIdSettings) {
    return new AnalyticsManager(context, analyticsProvider, mtsClientIdSettings);
  }
}
