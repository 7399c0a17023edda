/*
 * Builds a TnpsSdk for the Dagger graph from an Android Context and a TnpsLogger, both read from
 * providers when get runs. The work is delegated to PollsModule.Companion.provideTnpsSdkV2, and
 * the constructor and create only hold the two providers.
 */
package ru.dortavo.smarthome.features.polls.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.mtsquestionnaire.api.TnpsSdk;
import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger;

public final class PollsModule_Companion_ProvideTnpsSdkV2Factory implements Factory<TnpsSdk> {
  private final Provider<Context> contextProvider;

  private final Provider<TnpsLogger> tnpsLoggerProvider;

  public PollsModule_Companion_ProvideTnpsSdkV2Factory(Provider<Context> contextProvider,
      Provider<TnpsLogger> tnpsLoggerProvider) {
    this.contextProvider = contextProvider;
    this.tnpsLoggerProvider = tnpsLoggerProvider;
  }

  @Override
  public TnpsSdk get() {
    // Both providers are read and the module method is invoked again on every call, because this
    // factory keeps no result between calls.
    return provideTnpsSdkV2(contextProvider.get(), tnpsLoggerProvider.get());
  }

  public static PollsModule_Companion_ProvideTnpsSdkV2Factory create(
      Provider<Context> contextProvider, Provider<TnpsLogger> tnpsLoggerProvider) {
    return new PollsModule_Companion_ProvideTnpsSdkV2Factory(contextProvider, tnpsLoggerProvider);
  }

  public static TnpsSdk provideTnpsSdkV2(Context context, TnpsLogger tnpsLogger) {
    // A null result from the module method is turned into a NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(PollsModule.Companion.provideTnpsSdkV2(context, tnpsLogger));
  }
}
