/*
 * Fills the fields of a DsrHubFragment after it has been created. It first sets the view model
 * factory and LogsManager declared by the base fragment, then the fragment's own imageLoader
 * field. Only field injection is done here, and no constructor is called.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dsrhub;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class DsrHubFragment_MembersInjector implements MembersInjector<DsrHubFragment> {
  private final Provider<ProviderViewModelFactory<DsrHubViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public DsrHubFragment_MembersInjector(
      Provider<ProviderViewModelFactory<DsrHubViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DsrHubFragment> create(
      Provider<ProviderViewModelFactory<DsrHubViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new DsrHubFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(DsrHubFragment instance) {
    // Base fragment fields are set before the subclass's imageLoader. Each value is requested from
    // its provider on every call.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly, so imageLoader must not be private and must be reachable from this
   * package. It can also be called on its own to replace only the loader.
   */
  public static void injectImageLoader(DsrHubFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
