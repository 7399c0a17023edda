/*
 * Supplies a RouterPrepareFragment that already exists with its injected members: a view model
 * factory and a logs manager, which belong to the base fragment, and an image loader of its own.
 * injectMembers reads each of the three providers once per call and hands the values to setters.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.routerflow.prepare;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class RouterPrepareFragment_MembersInjector implements MembersInjector<RouterPrepareFragment> {
  private final Provider<ProviderViewModelFactory<RouterPrepareViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public RouterPrepareFragment_MembersInjector(
      Provider<ProviderViewModelFactory<RouterPrepareViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<RouterPrepareFragment> create(
      Provider<ProviderViewModelFactory<RouterPrepareViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new RouterPrepareFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(RouterPrepareFragment instance) {
    // The base-fragment fields are set through BaseFragment_MembersInjector's static setters
    // before the subclass's own field, so that setting logic is not repeated here.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(RouterPrepareFragment instance, ImageLoader imageLoader) {
    // The field is assigned directly, so imageLoader must stay visible to this package; making it
    // private would stop this line compiling.
    instance.imageLoader = imageLoader;
  }
}
