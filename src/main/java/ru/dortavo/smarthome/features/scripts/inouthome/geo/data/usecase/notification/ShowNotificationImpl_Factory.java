/*
 * Creates ShowNotificationImpl objects that combine a resources source and a notification handler.
 * The constructor or create() stores the two providers, and they are read only when get() runs;
 * newInstance does the same construction for callers that already hold both values.
 */
package ru.dortavo.smarthome.features.scripts.inouthome.geo.data.usecase.notification;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.push.outer.NotificationHandler;

public final class ShowNotificationImpl_Factory implements Factory<ShowNotificationImpl> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<NotificationHandler> notificationHandlerProvider;

  public ShowNotificationImpl_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    this.resourcesProvider = resourcesProvider;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  @Override
  public ShowNotificationImpl get() {
    // Resources are fetched before the handler. Each call returns a distinct ShowNotificationImpl,
    // even when both providers hand back shared instances.
    return newInstance(resourcesProvider.get(), notificationHandlerProvider.get());
  }

  public static ShowNotificationImpl_Factory create(
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    return new ShowNotificationImpl_Factory(resourcesProvider, notificationHandlerProvider);
  }

  public static ShowNotificationImpl newInstance(ResourcesProvider resourcesProvider,
      NotificationHandler notificationHandler) {
    return new ShowNotificationImpl(resourcesProvider, notificationHandler);
  }
}
