/*
 * Fills the injected fields of an already created RouterConnectFragment. The view model factory
 * and logs manager declared by the base fragment are set through BaseFragment_MembersInjector, and
 * the image loader is written straight onto this fragment. Each injectMembers call resolves all
 * three providers once.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.connect;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class RouterConnectFragment_MembersInjector implements MembersInjector<RouterConnectFragment> {
  /**
   * The factory is typed to RouterConnectViewModel, which ties this fragment to that view model
   * type.
   */
  private final Provider<ProviderViewModelFactory<RouterConnectViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public RouterConnectFragment_MembersInjector(
      Provider<ProviderViewModelFactory<RouterConnectViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RouterConnectFragment> create(
      Provider<ProviderViewModelFactory<RouterConnectViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new RouterConnectFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RouterConnectFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // This is the only field owned by RouterConnectFragment itself; the two lines above fill
    // base-fragment fields.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * It is static, so a component can set the field without building an injector. Because it
   * assigns the field directly, imageLoader must stay visible from this package.
   */
  public static void injectImageLoader(RouterConnectFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
