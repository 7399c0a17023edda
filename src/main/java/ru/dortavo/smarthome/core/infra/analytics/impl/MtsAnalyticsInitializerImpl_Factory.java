/*
 * Supplies MtsAnalyticsInitializerImpl instances to Dagger by combining a Context, an
 * AnalyticsInitInfoProvider and an MtsClientIdHolder, each behind a provider. create() stores the
 * providers. Every get() resolves them in that order before newInstance() builds a new
 * initializer, and callers that already hold the values can call newInstance() directly.
 */
package ru.dortavo.smarthome.core.infra.analytics.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.analytics.AnalyticsInitInfoProvider;

public final class MtsAnalyticsInitializerImpl_Factory implements Factory<MtsAnalyticsInitializerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsInitInfoProvider> initInfoProvider;

  /**
   * Supplies an MtsClientIdHolder, the type also fed to AnalyticsManager. The two share one holder
   * only if this provider returns the same object each time.
   */
  private final Provider<MtsClientIdHolder> mtsClientIdSettingsProvider;

  public MtsAnalyticsInitializerImpl_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsInitInfoProvider> initInfoProvider,
      Provider<MtsClientIdHolder> mtsClientIdSettingsProvider) {
    this.contextProvider = contextProvider;
    this.initInfoProvider = initInfoProvider;
    this.mtsClientIdSettingsProvider = mtsClientIdSettingsProvider;
  }

  @Override
  public MtsAnalyticsInitializerImpl get() {
    return newInstance(contextProvider.get(), initInfoProvider.get(), mtsClientIdSettingsProvider.get());
  }

  public static MtsAnalyticsInitializerImpl_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsInitInfoProvider> initInfoProvider,
      Provider<MtsClientIdHolder> mtsClientIdSettingsProvider) {
    return new MtsAnalyticsInitializerImpl_Factory(contextProvider, initInfoProvider, mtsClientIdSettingsProvider);
  }

  public static MtsAnalyticsInitializerImpl newInstance(Context context,
      AnalyticsInitInfoProvider initInfoProvider, MtsClientIdHolder mtsClientIdSettings) {
    return new MtsAnalyticsInitializerImpl(context, initInfoProvider, mtsClientIdSettings);
  }
}
