/*
 * Wires a DaichiDeviceConnectFragment after it has been created. The view model factory and logs
 * manager go through the base fragment's injector, and the image loader is written straight into
 * the fragment's own field. The view model factory provider is typed to
 * DaichiDeviceConnectViewModel, which ties this fragment to that view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.daichi;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class DaichiDeviceConnectFragment_MembersInjector implements MembersInjector<DaichiDeviceConnectFragment> {
  private final Provider<ProviderViewModelFactory<DaichiDeviceConnectViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public DaichiDeviceConnectFragment_MembersInjector(
      Provider<ProviderViewModelFactory<DaichiDeviceConnectViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DaichiDeviceConnectFragment> create(
      Provider<ProviderViewModelFactory<DaichiDeviceConnectViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new DaichiDeviceConnectFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(DaichiDeviceConnectFragment instance) {
    // The base fragment fields are set before the image loader, and all three are present once
    // injectMembers returns. None of them are available to fragment code that runs before this
    // call.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so imageLoader must stay visible from this package; making it
   * private would stop this line from compiling.
   */
  public static void injectImageLoader(DaichiDeviceConnectFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
