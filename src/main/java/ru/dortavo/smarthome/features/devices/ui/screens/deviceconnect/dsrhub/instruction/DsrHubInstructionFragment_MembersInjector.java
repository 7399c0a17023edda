/*
 * Injects a DsrHubInstructionFragment's fields after the fragment exists: the view model factory
 * and logs manager go through the base fragment's injector, and the image loader is written here
 * directly. The view model factory is typed to DsrHubInstructionViewModel, so the fragment
 * receives a factory for that specific view model.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.instruction;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class DsrHubInstructionFragment_MembersInjector implements MembersInjector<DsrHubInstructionFragment> {
  private final Provider<ProviderViewModelFactory<DsrHubInstructionViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public DsrHubInstructionFragment_MembersInjector(
      Provider<ProviderViewModelFactory<DsrHubInstructionViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DsrHubInstructionFragment> create(
      Provider<ProviderViewModelFactory<DsrHubInstructionViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new DsrHubInstructionFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  /**
   * Base-class fields are set before the fragment's own image loader, and each provider is asked
   * once per call.
   */
  @Override
  public void injectMembers(DsrHubInstructionFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the field directly, which works only because imageLoader is visible within this
   * package; making that field private would stop this method from compiling.
   */
  public static void injectImageLoader(DsrHubInstructionFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
