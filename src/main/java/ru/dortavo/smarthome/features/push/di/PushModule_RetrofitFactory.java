/*
 * Supplies a Retrofit instance by passing an AuthApi to the module's retrofit method.
 * PushModule_PushRestFactory takes this Retrofit type as its input. get resolves AuthApi each time
 * and returns the module's result after a null check.
 */
package ru.dortavo.smarthome.features.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.auth.AuthApi;

public final class PushModule_RetrofitFactory implements Factory<Retrofit> {
  private final PushModule module;

  private final Provider<AuthApi> authApiProvider;

  public PushModule_RetrofitFactory(PushModule module, Provider<AuthApi> authApiProvider) {
    this.module = module;
    this.authApiProvider = authApiProvider;
  }

  @Override
  public Retrofit get() {
    return retrofit(module, authApiProvider.get());
  }

  public static PushModule_RetrofitFactory create(PushModule module,
      Provider<AuthApi> authApiProvider) {
    return new PushModule_RetrofitFactory(module, authApiProvider);
  }

  public static Retrofit retrofit(PushModule instance, AuthApi authApi) {
    // If the module's retrofit returns null, this throws NullPointerException instead of returning
    // it.
    return Preconditions.checkNotNullFromProvides(instance.retrofit(authApi));
  }
}
