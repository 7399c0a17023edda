/*
 * Fills the injectable fields of an AboutPartnerFragment that already exists, as a Dagger
 * MembersInjector. The three providers are captured at construction. Each injectMembers call pulls
 * one value from each: the view model factory and logs manager go through the BaseFragment
 * injector's setters, and the image loader is written straight into the fragment's own field.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class AboutPartnerFragment_MembersInjector implements MembersInjector<AboutPartnerFragment> {
  private final Provider<ProviderViewModelFactory<AboutPartnerViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public AboutPartnerFragment_MembersInjector(
      Provider<ProviderViewModelFactory<AboutPartnerViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<AboutPartnerFragment> create(
      Provider<ProviderViewModelFactory<AboutPartnerViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new AboutPartnerFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(AboutPartnerFragment instance) {
    // Base-class fields are set before the fragment's own field. Every call asks each provider
    // again, so an unscoped binding yields a new object per injection.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static so it can be called without an injector instance. The direct field write needs
   * imageLoader to be visible within this package.
   */
  public static void injectImageLoader(AboutPartnerFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
