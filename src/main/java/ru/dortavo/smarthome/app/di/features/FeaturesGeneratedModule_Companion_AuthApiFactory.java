/*
 * Supplies AuthApi by calling FeaturesGeneratedModule.Companion.authApi() on every get(), with no
 * caching and no state of its own.
 */
package ru.dortavo.smarthome.app.di.features;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.dortavo.smarthome.features.auth.AuthApi;

public final class FeaturesGeneratedModule_Companion_AuthApiFactory implements Factory<AuthApi> {
  @Override
  public AuthApi get() {
    return authApi();
  }

  public static FeaturesGeneratedModule_Companion_AuthApiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthApi authApi() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null AuthApi never enters the graph.
    return Preconditions.checkNotNullFromProvides(FeaturesGeneratedModule.Companion.authApi());
  }

  private static final class InstanceHolder {
    private static final FeaturesGeneratedModule_Companion_AuthApiFactory INSTANCE = new FeaturesGeneratedModule_Companion_AuthApiFactory();
  }
}
