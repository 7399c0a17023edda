/*
 * Builds a PartnerListUiFactory from a ResourcesProvider, an ImageLoader and an AppConfig, each
 * taken from its provider when get is called. Unlike the content holder factories, no field
 * injection follows, so the object is complete once its constructor returns.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.partner;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class PartnerListUiFactory_Factory implements Factory<PartnerListUiFactory> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppConfig> appConfigProvider;

  public PartnerListUiFactory_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppConfig> appConfigProvider) {
    this.resourcesProvider = resourcesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public PartnerListUiFactory get() {
    // The providers are asked in parameter order, resources first, then the image loader, then the
    // config, and they are asked again on every get call.
    return newInstance(resourcesProvider.get(), imageLoaderProvider.get(), appConfigProvider.get());
  }

  public static PartnerListUiFactory_Factory create(Provider<ResourcesProvider> resourcesProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppConfig> appConfigProvider) {
    return new PartnerListUiFactory_Factory(resourcesProvider, imageLoaderProvider, appConfigProvider);
  }

  /**
   * Same construction as get, but from ready values, so looking up the dependencies and deciding
   * their lifetime is up to the caller.
   */
  public static PartnerListUiFactory newInstance(ResourcesProvider resourcesProvider,
      ImageLoader imageLoader, AppConfig appConfig) {
    return new PartnerListUiFactory(resourcesProvider, imageLoader, appConfig);
  }
}
