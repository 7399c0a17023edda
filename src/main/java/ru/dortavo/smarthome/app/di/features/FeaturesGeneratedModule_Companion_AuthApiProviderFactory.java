/*
 * Supplies the ApiProvider<AuthApi> wrapper from FeaturesGeneratedModule.Companion. The factory
 * holds no state, so all callers share one instance, and each get() calls the module method again.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.auth.AuthApi;
import ru.dortavo.smarthome.features.contract.ApiProvider;

public final class FeaturesGeneratedModule_Companion_AuthApiProviderFactory implements Factory<ApiProvider<AuthApi>> {
  @Override
  public ApiProvider<AuthApi> get() {
    return authApiProvider();
  }

  public static FeaturesGeneratedModule_Companion_AuthApiProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiProvider<AuthApi> authApiProvider() {
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.authApiProvider());
  }

  /**
   * The holder class loads only on the first create() call. This builds the single instance
   * lazily, and JVM class initialization makes that step thread safe.
   */
  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_AuthApiProviderFactory INSTANCE = new FeaturesGeneratedModule_Companion_AuthApiProviderFactory();
  }
}
