/*
 * Builds SosScreenResolverImpl for Dagger from the locations repository and the ExternalScreens
 * type nested in SosDependencies. Both providers are held from construction and read inside get(),
 * which passes their values to newInstance and returns a new resolver on every call. newInstance
 * can also be used directly with objects that are already resolved.
 */
package ru.dortavo.smarthome.features.sos.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.sos.SosDependencies;

public final class SosScreenResolverImpl_Factory implements Factory<SosScreenResolverImpl> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * Typed by the ExternalScreens member nested inside SosDependencies. get() resolves this
   * provider second, after the locations repository.
   */
  private final Provider<SosDependencies.ExternalScreens> externalScreensProvider;

  public SosScreenResolverImpl_Factory(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SosDependencies.ExternalScreens> externalScreensProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.externalScreensProvider = externalScreensProvider;
  }

  @Override
  public SosScreenResolverImpl get() {
    return newInstance(locationsRepositoryProvider.get(), externalScreensProvider.get());
  }

  public static SosScreenResolverImpl_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<SosDependencies.ExternalScreens> externalScreensProvider) {
    return new SosScreenResolverImpl_Factory(locationsRepositoryProvider, externalScreensProvider);
  }

  public static SosScreenResolverImpl newInstance(LocationsRepository locationsRepository,
      SosDependencies.ExternalScreens externalScreens) {
    return new SosScreenResolverImpl(locationsRepository, externalScreens);
  }
}
