/*
 * Adapts the companion module's adminRest method into a Dagger Factory: get takes a Retrofit from
 * its provider and returns the AdminRest the module builds from it.
 */
package ru.dortavo.smarthome.features.bannerscarousel.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.dortavo.smarthome.features.bannerscarousel.data.remote.AdminRest;

public final class BannersCarouselModule_Companion_AdminRestFactory implements Factory<AdminRest> {
  private final Provider<Retrofit> retrofitProvider;

  public BannersCarouselModule_Companion_AdminRestFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdminRest get() {
    return adminRest(retrofitProvider.get());
  }

  public static BannersCarouselModule_Companion_AdminRestFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BannersCarouselModule_Companion_AdminRestFactory(retrofitProvider);
  }

  public static AdminRest adminRest(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null AdminRest never
    // reaches the repository.
    return Preconditions.checkNotNullFromProvides(BannersCarouselModule.Companion.adminRest(retrofit));
  }
}
