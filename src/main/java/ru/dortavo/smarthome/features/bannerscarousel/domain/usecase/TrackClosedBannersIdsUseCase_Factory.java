/*
 * Builds TrackClosedBannersIdsUseCase objects for dependency injection. get() takes a BannersDao
 * from the stored provider on every call and passes it to newInstance, so each call constructs a
 * new use case. create wraps a provider in a factory, and newInstance builds directly from a DAO.
 */
package ru.dortavo.smarthome.features.bannerscarousel.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.banner.BannersDao;

public final class TrackClosedBannersIdsUseCase_Factory implements Factory<TrackClosedBannersIdsUseCase> {
  private final Provider<BannersDao> bannersDaoProvider;

  public TrackClosedBannersIdsUseCase_Factory(Provider<BannersDao> bannersDaoProvider) {
    this.bannersDaoProvider = bannersDaoProvider;
  }

  @Override
  public TrackClosedBannersIdsUseCase get() {
    return newInstance(bannersDaoProvider.get());
  }

  public static TrackClosedBannersIdsUseCase_Factory create(
      Provider<BannersDao> bannersDaoProvider) {
    return new TrackClosedBannersIdsUseCase_Factory(bannersDaoProvider);
  }

  public static TrackClosedBannersIdsUseCase newInstance(BannersDao bannersDao) {
    return new TrackClosedBannersIdsUseCase(bannersDao);
  }
}
