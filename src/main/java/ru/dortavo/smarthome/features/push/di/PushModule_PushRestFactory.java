/*
 * Creates the PushRest interface from a Retrofit instance through the module's pushRest method.
 * get resolves Retrofit on every call and null-checks the result. PushModule_RetrofitFactory
 * produces the Retrofit type that this factory takes.
 */
package ru.dortavo.smarthome.features.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.push.outer.PushRest;

public final class PushModule_PushRestFactory implements Factory<PushRest> {
  private final PushModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PushModule_PushRestFactory(PushModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PushRest get() {
    return pushRest(module, retrofitProvider.get());
  }

  public static PushModule_PushRestFactory create(PushModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PushModule_PushRestFactory(module, retrofitProvider);
  }

  public static PushRest pushRest(PushModule instance, Retrofit retrofit) {
    // The module's return value must not be null, or this throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.pushRest(retrofit));
  }
}
