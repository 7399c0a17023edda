/*
 * Supplies PartnerLinkRepositoryImpl objects to the Dagger graph. get() pulls one
 * PartnersRemoteDataSource and one EnabledPartnersDao from the stored providers and hands them to
 * newInstance, which calls the constructor. create() is the static entry point that wraps the two
 * providers. newInstance lets callers build the repository directly from dependencies they already
 * have.
 */
package ru.dortavo.smarthome.features.devices.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.partner.EnabledPartnersDao;
import ru.dortavo.smarthome.features.devices.data.remote.partner.PartnersRemoteDataSource;

public final class PartnerLinkRepositoryImpl_Factory implements Factory<PartnerLinkRepositoryImpl> {
  private final Provider<PartnersRemoteDataSource> partnersRemoteDataSourceProvider;

  private final Provider<EnabledPartnersDao> enabledPartnersDaoProvider;

  public PartnerLinkRepositoryImpl_Factory(Provider<PartnersRemoteDataSource> partnersRemoteDataSourceProvider,
      Provider<EnabledPartnersDao> enabledPartnersDaoProvider) {
    this.partnersRemoteDataSourceProvider = partnersRemoteDataSourceProvider;
    this.enabledPartnersDaoProvider = enabledPartnersDaoProvider;
  }

  @Override
  public PartnerLinkRepositoryImpl get() {
    // Each call constructs a new repository. The remote data source provider is resolved before
    // the DAO provider because Java evaluates arguments left to right.
    return newInstance(partnersRemoteDataSourceProvider.get(), enabledPartnersDaoProvider.get());
  }

  public static PartnerLinkRepositoryImpl_Factory create(
      Provider<PartnersRemoteDataSource> partnersRemoteDataSourceProvider,
      Provider<EnabledPartnersDao> enabledPartnersDaoProvider) {
    return new PartnerLinkRepositoryImpl_Factory(partnersRemoteDataSourceProvider, enabledPartnersDaoProvider);
  }

  public static PartnerLinkRepositoryImpl newInstance(PartnersRemoteDataSource partnersRemoteDataSource,
      EnabledPartnersDao enabledPartnersDao) {
    return new PartnerLinkRepositoryImpl(partnersRemoteDataSource, enabledPartnersDao);
  }
}
