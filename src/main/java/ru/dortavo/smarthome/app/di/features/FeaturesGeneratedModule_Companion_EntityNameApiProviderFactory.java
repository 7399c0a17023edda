/*
 * Supplies an ApiProvider of EntityNameApi by delegating to
 * FeaturesGeneratedModule.Companion.entityNameApiProvider() and rejecting a null result with
 * NullPointerException. The factory holds no state, so one shared instance serves every caller.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.entityname.EntityNameApi;

public final class FeaturesGeneratedModule_Companion_EntityNameApiProviderFactory implements Factory<ApiProvider<EntityNameApi>> {
  @Override
  public ApiProvider<EntityNameApi> get() {
    // Each call delegates afresh, so no value is cached here.
    return entityNameApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_EntityNameApiProviderFactory create() {
    // The holder class loads on first access, so the single instance is created lazily and once.
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<EntityNameApi> entityNameApiProvider() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.entityNameApiProvider());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_EntityNameApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_EntityNameApiProviderFactory();
  }
}
