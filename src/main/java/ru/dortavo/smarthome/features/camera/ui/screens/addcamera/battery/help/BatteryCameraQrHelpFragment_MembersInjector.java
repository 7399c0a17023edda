/*
 * Fills three fields of an already created BatteryCameraQrHelpFragment. The view model factory and
 * logs manager are set through BaseFragment_MembersInjector, and the fragment's own imageLoader
 * field is set directly. Unlike the view model injectors, it supplies a ProviderViewModelFactory
 * typed for BatteryCameraQrHelpViewModel instead of a router, which ties this fragment to that
 * view model type. Each injectMembers call reads all three providers once.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.addcamera.battery.help;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class BatteryCameraQrHelpFragment_MembersInjector implements MembersInjector<BatteryCameraQrHelpFragment> {
  private final Provider<ProviderViewModelFactory<BatteryCameraQrHelpViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public BatteryCameraQrHelpFragment_MembersInjector(
      Provider<ProviderViewModelFactory<BatteryCameraQrHelpViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<BatteryCameraQrHelpFragment> create(
      Provider<ProviderViewModelFactory<BatteryCameraQrHelpViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new BatteryCameraQrHelpFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(BatteryCameraQrHelpFragment instance) {
    // Only the factory for the view model is stored here; the BatteryCameraQrHelpViewModel itself
    // is not created by this call.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The image loader belongs to this fragment type rather than the base fragment, so it is
    // written by this class's own helper instead of the base injector.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, which requires imageLoader to be non-private and reachable from
   * this package.
   */
  public static void injectImageLoader(BatteryCameraQrHelpFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
