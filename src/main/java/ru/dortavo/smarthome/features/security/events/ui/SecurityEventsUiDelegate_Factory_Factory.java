/*
 * Supplies SecurityEventsUiDelegate.Factory objects. Each get() call takes a ResourcesProvider
 * from the provider and passes it to the nested Factory's constructor, so a new Factory is built
 * every time.
 */
package ru.dortavo.smarthome.features.security.events.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class SecurityEventsUiDelegate_Factory_Factory implements Factory<SecurityEventsUiDelegate.Factory> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public SecurityEventsUiDelegate_Factory_Factory(
      Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public SecurityEventsUiDelegate.Factory get() {
    return newInstance(resourcesProvider.get());
  }

  public static SecurityEventsUiDelegate_Factory_Factory create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new SecurityEventsUiDelegate_Factory_Factory(resourcesProvider);
  }

  /**
   * Static construction path for callers that already hold a ResourcesProvider and have no
   * provider to go through.
   */
  public static SecurityEventsUiDelegate.Factory newInstance(ResourcesProvider resources) {
    return new SecurityEventsUiDelegate.Factory(resources);
  }
}
