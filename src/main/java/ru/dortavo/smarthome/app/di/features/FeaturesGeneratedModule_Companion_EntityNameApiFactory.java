/*
 * Supplies EntityNameApi by calling FeaturesGeneratedModule.Companion.entityNameApi() on every
 * get(), without caching the result.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.entityname.EntityNameApi;

public final class FeaturesGeneratedModule_Companion_EntityNameApiFactory implements Factory<EntityNameApi> {
  @Override
  public EntityNameApi get() {
    return entityNameApi();
  }

  public static FeaturesGeneratedModule_Companion_EntityNameApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EntityNameApi entityNameApi() {
    // A null result from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.entityNameApi());
  }

  private static final class InstanceHolder {
    /**
     * A lazily built shared instance, which is safe to reuse because this factory has no fields.
     */
    private static final FeaturesGeneratedModule_Companion_EntityNameApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_EntityNameApiFactory();
  }
}
