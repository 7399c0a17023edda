/*
 * Fills the injectable fields of an existing RouterFinalFragment from three Dagger providers. Two
 * fields belong to the base fragment: the view model factory and the logs manager. The third, the
 * image loader, is declared on the fragment itself. Callers build the injector with create and
 * then call injectMembers on each fragment, and the providers are read at that call rather than
 * when the injector is built.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.finalstep;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class RouterFinalFragment_MembersInjector implements MembersInjector<RouterFinalFragment> {
  private final Provider<ProviderViewModelFactory<RouterFinalViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public RouterFinalFragment_MembersInjector(
      Provider<ProviderViewModelFactory<RouterFinalViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RouterFinalFragment> create(
      Provider<ProviderViewModelFactory<RouterFinalViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new RouterFinalFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RouterFinalFragment instance) {
    // Base-class fields are filled first, then the fragment's own image loader. Each provider's
    // get runs once per injection, so two injections can store different instances if the binding
    // is not shared.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the field directly, so imageLoader must stay visible to this class in the same
   * package. Making it private would break this assignment.
   */
  public static void injectImageLoader(RouterFinalFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
