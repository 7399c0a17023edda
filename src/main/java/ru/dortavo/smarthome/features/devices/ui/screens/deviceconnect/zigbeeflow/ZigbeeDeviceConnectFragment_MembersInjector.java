/*
 * Fills the injectable fields of a ZigbeeDeviceConnectFragment that already exists, using Dagger's
 * MembersInjector contract. Each injectMembers call asks each of the three providers for one value
 * and writes the values in a fixed order. The view-model factory and the logs manager go through
 * the shared BaseFragment injector. The image loader is then assigned here.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class ZigbeeDeviceConnectFragment_MembersInjector implements MembersInjector<ZigbeeDeviceConnectFragment> {
  private final Provider<ProviderViewModelFactory<ZigbeeDeviceConnectViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the providers. No dependency is requested until injectMembers runs.
   */
  public ZigbeeDeviceConnectFragment_MembersInjector(
      Provider<ProviderViewModelFactory<ZigbeeDeviceConnectViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ZigbeeDeviceConnectFragment> create(
      Provider<ProviderViewModelFactory<ZigbeeDeviceConnectViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new ZigbeeDeviceConnectFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ZigbeeDeviceConnectFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // Base-class fields are written before the fragment's own image loader. If a provider throws,
    // the fields written before it stay set and the later ones are not written.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(ZigbeeDeviceConnectFragment instance,
      ImageLoader imageLoader) {
    // A direct field write, so imageLoader must be visible from this package. The method is
    // static, so other code can set the field without building an injector.
    instance.imageLoader = imageLoader;
  }
}
