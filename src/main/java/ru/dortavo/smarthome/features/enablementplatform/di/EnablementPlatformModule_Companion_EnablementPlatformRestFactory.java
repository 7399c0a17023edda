/*
 * Supplies the EnablementPlatformRest interface for Dagger by taking a Retrofit instance from its
 * provider and handing it to the companion module's enablementPlatformRest method.
 */
package ru.dortavo.smarthome.features.enablementplatform.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.enablementplatform.data.remote.EnablementPlatformRest;

public final class EnablementPlatformModule_Companion_EnablementPlatformRestFactory implements Factory<EnablementPlatformRest> {
  private final Provider<Retrofit> retrofitProvider;

  public EnablementPlatformModule_Companion_EnablementPlatformRestFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EnablementPlatformRest get() {
    // The Retrofit provider is queried anew on each get call.
    return enablementPlatformRest(retrofitProvider.get());
  }

  public static EnablementPlatformModule_Companion_EnablementPlatformRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EnablementPlatformModule_Companion_EnablementPlatformRestFactory(retrofitProvider);
  }

  public static EnablementPlatformRest enablementPlatformRest(Retrofit retrofit) {
    // If the module method returns null, this check throws an exception instead of passing null on
    // to the caller.
    return Preconditions.checkNotNullFromProvides(EnablementPlatformModule.Companion.enablementPlatformRest(retrofit));
  }
}
