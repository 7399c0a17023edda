/*
 * Fills the injectable fields of an existing RouterInstructionFragment from three Dagger
 * providers. Two are base-fragment fields: the factory for RouterInstructionViewModel and the logs
 * manager. The third is the image loader declared on the fragment. Callers obtain the injector
 * through create and call injectMembers on each fragment instance, and the providers are resolved
 * at that call.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.instruction;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class RouterInstructionFragment_MembersInjector implements MembersInjector<RouterInstructionFragment> {
  private final Provider<ProviderViewModelFactory<RouterInstructionViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public RouterInstructionFragment_MembersInjector(
      Provider<ProviderViewModelFactory<RouterInstructionViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RouterInstructionFragment> create(
      Provider<ProviderViewModelFactory<RouterInstructionViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new RouterInstructionFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RouterInstructionFragment instance) {
    // Base fragment fields are assigned before the fragment's own image loader. Each of the three
    // providers is read exactly once per injectMembers call.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so imageLoader must remain accessible from this package; the
   * injection depends on that visibility.
   */
  public static void injectImageLoader(RouterInstructionFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
