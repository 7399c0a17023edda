/*
 * Builds NotificationsUiMapper objects for Dagger. Each get call queries both providers captured
 * at construction and passes their results to the mapper constructor, so every call yields a new
 * mapper.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.root.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class NotificationsUiMapper_Factory implements Factory<NotificationsUiMapper> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public NotificationsUiMapper_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.resourcesProvider = resourcesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public NotificationsUiMapper get() {
    return newInstance(resourcesProvider.get(), imageLoaderProvider.get());
  }

  public static NotificationsUiMapper_Factory create(
      Provider<ResourcesProvider> resourcesProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new NotificationsUiMapper_Factory(resourcesProvider, imageLoaderProvider);
  }

  /**
   * Static path that skips the providers: get uses it, and a caller that already holds both
   * objects can also build the mapper directly through it.
   */
  public static NotificationsUiMapper newInstance(ResourcesProvider resourcesProvider,
      ImageLoader imageLoader) {
    return new NotificationsUiMapper(resourcesProvider, imageLoader);
  }
}
