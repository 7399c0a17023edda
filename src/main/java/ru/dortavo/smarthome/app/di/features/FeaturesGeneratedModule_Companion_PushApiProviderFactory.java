/*
 * Wraps FeaturesGeneratedModule.Companion.pushApiProvider() as a Factory of ApiProvider of
 * PushApi. It asks the module on every get() and throws NullPointerException if the module returns
 * null.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.contract.ApiProvider;
import ru.dortavo.smarthome.features.push.PushApi;

public final class FeaturesGeneratedModule_Companion_PushApiProviderFactory implements Factory<ApiProvider<PushApi>> {
  @Override
  public ApiProvider<PushApi> get() {
    return pushApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_PushApiProviderFactory create() {
    // The factory is stateless, so every caller shares one instance.
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<PushApi> pushApiProvider() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.pushApiProvider());
  }

  private static final class InstanceHolder {
    /**
     * JVM class initialization runs this once, on first access to InstanceHolder.
     */
    private static final FeaturesGeneratedModule_Companion_PushApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_PushApiProviderFactory();
  }
}
