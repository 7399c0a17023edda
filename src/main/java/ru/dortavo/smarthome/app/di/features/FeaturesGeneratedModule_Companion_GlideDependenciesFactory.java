/*
 * Builds GlideDependencies from a Context, a CoroutineScope and an AppConfig by passing them to
 * FeaturesGeneratedModule.Companion.glideDependencies(). Unlike the argument-free factories, it
 * keeps the three providers as fields and resolves them each time get() runs, so nothing is cached
 * here.
 */
package ru.dortavo.smarthome.app.di.features;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.dortavo.smarthome.app.glide.GlideDependencies;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;

public final class FeaturesGeneratedModule_Companion_GlideDependenciesFactory implements Factory<GlideDependencies> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<AppConfig> appConfigProvider;

  public FeaturesGeneratedModule_Companion_GlideDependenciesFactory(
      Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider,
      Provider<AppConfig> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public GlideDependencies get() {
    // Arguments are fetched in the order context, scope, appConfig, and a null from the module
    // method throws NullPointerException.
    return glideDependencies(contextProvider.get(), scopeProvider.get(), appConfigProvider.get());
  }

  public static FeaturesGeneratedModule_Companion_GlideDependenciesFactory create(
      Provider<Context> contextProvider, Provider<CoroutineScope> scopeProvider,
      Provider<AppConfig> appConfigProvider) {
    // Creates a new factory on each call, since each one is bound to its own providers.
    return new FeaturesGeneratedModule_Companion_GlideDependenciesFactory(contextProvider, scopeProvider, appConfigProvider);
  }

  public static GlideDependencies glideDependencies(Context context, CoroutineScope scope,
      AppConfig appConfig) {
    // A static entry that takes values already resolved, for callers that do not go through the
    // providers.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.glideDependencies(context, scope, appConfig));
  }
}
