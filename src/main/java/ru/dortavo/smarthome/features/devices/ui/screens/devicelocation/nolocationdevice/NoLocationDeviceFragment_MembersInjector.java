/*
 * Fills the injectable members of an existing NoLocationDeviceFragment. The view-model factory and
 * logs manager are set through BaseFragment_MembersInjector, then the fragment's own imageLoader
 * field is assigned. The view-model factory is typed to NoLocationDeviceViewModel, which ties the
 * fragment to the view model that NoLocationDeviceViewModel_Factory builds.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicelocation.nolocationdevice;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class NoLocationDeviceFragment_MembersInjector implements MembersInjector<NoLocationDeviceFragment> {
  private final Provider<ProviderViewModelFactory<NoLocationDeviceViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public NoLocationDeviceFragment_MembersInjector(
      Provider<ProviderViewModelFactory<NoLocationDeviceViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<NoLocationDeviceFragment> create(
      Provider<ProviderViewModelFactory<NoLocationDeviceViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new NoLocationDeviceFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(NoLocationDeviceFragment instance) {
    // Base-class members are set first, then the fragment's own imageLoader, and each provider is
    // queried once per call.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Because it is public and static, it can be called without an injector instance; it writes the
   * field directly with no null check, so a null loader is stored as given.
   */
  public static void injectImageLoader(NoLocationDeviceFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
