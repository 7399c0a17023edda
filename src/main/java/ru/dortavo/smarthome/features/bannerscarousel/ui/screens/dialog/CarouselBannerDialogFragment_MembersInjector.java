/*
 * Fills the injectable members of a CarouselBannerDialogFragment after the fragment has been
 * constructed elsewhere and handed in. injectMembers sets the view model factory and the logs
 * manager through the base fragment's injector, then sets the fragment's own imageLoader field.
 * The static injectImageLoader lets other code set just that field.
 */
package ru.dortavo.smarthome.features.bannerscarousel.ui.screens.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class CarouselBannerDialogFragment_MembersInjector implements MembersInjector<CarouselBannerDialogFragment> {
  private final Provider<ProviderViewModelFactory<CarouselBannerDialogViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public CarouselBannerDialogFragment_MembersInjector(
      Provider<ProviderViewModelFactory<CarouselBannerDialogViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<CarouselBannerDialogFragment> create(
      Provider<ProviderViewModelFactory<CarouselBannerDialogViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new CarouselBannerDialogFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(CarouselBannerDialogFragment instance) {
    // Members of the base fragment are set first, then the subclass field; each provider is asked
    // for a value during this call.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the field directly, so imageLoader must not be private and must be visible from this
   * package.
   */
  public static void injectImageLoader(CarouselBannerDialogFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
