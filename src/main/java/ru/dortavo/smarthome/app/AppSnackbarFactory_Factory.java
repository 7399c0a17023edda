/*
 * Dagger factory that builds a new AppSnackbarFactory from a ResourcesProvider on every get(). Its
 * create() returns a new factory on each call, unlike the input-free singleton factories.
 */
package ru.dortavo.smarthome.app;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppSnackbarFactory_Factory implements Factory<AppSnackbarFactory> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public AppSnackbarFactory_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AppSnackbarFactory get() {
    // The ResourcesProvider is fetched on every get(), not once when the factory is constructed.
    return newInstance(resourcesProvider.get());
  }

  public static AppSnackbarFactory_Factory create(Provider<ResourcesProvider> resourcesProvider) {
    return new AppSnackbarFactory_Factory(resourcesProvider);
  }

  public static AppSnackbarFactory newInstance(ResourcesProvider resourcesProvider) {
    return new AppSnackbarFactory(resourcesProvider);
  }
}
