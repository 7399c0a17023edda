/*
 * Assembles NotificationsRepositoryImpl from three collaborators: the NotificationsRest remote
 * API, the LocationsRepository from the location feature, and a NotificationsMapper. create stores
 * the three providers, get resolves them in that order on each call, and newInstance passes them
 * straight to the constructor.
 */
package ru.dortavo.smarthome.features.notifications.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.notifications.data.remote.NotificationsRest;

public final class NotificationsRepositoryImpl_Factory implements Factory<NotificationsRepositoryImpl> {
  private final Provider<NotificationsRest> notificationsRestProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  /**
   * When this provider wraps NotificationsMapper_Factory, each repository built by get() also
   * receives a fresh mapper made from the AppConfig provider.
   */
  private final Provider<NotificationsMapper> notificationsMapperProvider;

  public NotificationsRepositoryImpl_Factory(
      Provider<NotificationsRest> notificationsRestProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<NotificationsMapper> notificationsMapperProvider) {
    this.notificationsRestProvider = notificationsRestProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.notificationsMapperProvider = notificationsMapperProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // No instance is cached here, so two get() calls produce two repositories, each holding
    // whatever the three providers return at that time.
    return newInstance(notificationsRestProvider.get(), locationsRepositoryProvider.get(), notificationsMapperProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(
      Provider<NotificationsRest> notificationsRestProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<NotificationsMapper> notificationsMapperProvider) {
    return new NotificationsRepositoryImpl_Factory(notificationsRestProvider, locationsRepositoryProvider, notificationsMapperProvider);
  }

  public static NotificationsRepositoryImpl newInstance(NotificationsRest notificationsRest,
      LocationsRepository locationsRepository, NotificationsMapper notificationsMapper) {
    return new NotificationsRepositoryImpl(notificationsRest, locationsRepository, notificationsMapper);
  }
}
