/*
 * Supplies BannersCarouselRepositoryImpl instances. get resolves the REST interface, the app
 * config and the banners DAO from their providers and passes them to the constructor through
 * newInstance. Nothing is cached here, so each get builds a new repository;
 * DaggerBannersCarouselComponent wraps this factory in DoubleCheck to keep one repository per
 * component.
 */
package ru.dortavo.smarthome.features.bannerscarousel.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.banner.BannersDao;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.features.bannerscarousel.data.remote.AdminRest;

public final class BannersCarouselRepositoryImpl_Factory implements Factory<BannersCarouselRepositoryImpl> {
  private final Provider<AdminRest> adminRestProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<BannersDao> bannersDaoProvider;

  public BannersCarouselRepositoryImpl_Factory(Provider<AdminRest> adminRestProvider,
      Provider<AppConfig> appConfigProvider, Provider<BannersDao> bannersDaoProvider) {
    this.adminRestProvider = adminRestProvider;
    this.appConfigProvider = appConfigProvider;
    this.bannersDaoProvider = bannersDaoProvider;
  }

  @Override
  public BannersCarouselRepositoryImpl get() {
    // Providers are read in constructor order: AdminRest, then AppConfig, then BannersDao.
    return newInstance(adminRestProvider.get(), appConfigProvider.get(), bannersDaoProvider.get());
  }

  public static BannersCarouselRepositoryImpl_Factory create(
      Provider<AdminRest> adminRestProvider, Provider<AppConfig> appConfigProvider,
      Provider<BannersDao> bannersDaoProvider) {
    return new BannersCarouselRepositoryImpl_Factory(adminRestProvider, appConfigProvider, bannersDaoProvider);
  }

  /**
   * Direct constructor path for callers that already hold the three resolved values.
   */
  public static BannersCarouselRepositoryImpl newInstance(AdminRest adminRest,
      AppConfig appConfig, BannersDao bannersDao) {
    return new BannersCarouselRepositoryImpl(adminRest, appConfig, bannersDao);
  }
}
