/*
 * Supplies HideNotificationImpl objects from a stored NotificationHandler provider. get() asks
 * that provider for a handler and builds a new object on each call; newInstance builds from a
 * handler the caller already holds.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.push.outer.NotificationHandler;

public final class HideNotificationImpl_Factory implements Factory<HideNotificationImpl> {
  private final Provider<NotificationHandler> notificationHandlerProvider;

  public HideNotificationImpl_Factory(Provider<NotificationHandler> notificationHandlerProvider) {
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  @Override
  public HideNotificationImpl get() {
    // The handler provider is read here, at each get() and not at construction, so a scoped
    // provider yields a shared handler and an unscoped one may yield a new one.
    return newInstance(notificationHandlerProvider.get());
  }

  public static HideNotificationImpl_Factory create(
      Provider<NotificationHandler> notificationHandlerProvider) {
    return new HideNotificationImpl_Factory(notificationHandlerProvider);
  }

  public static HideNotificationImpl newInstance(NotificationHandler notificationHandler) {
    return new HideNotificationImpl(notificationHandler);
  }
}
