/*
 * Fills the injected members of a camera connection-info fragment, generic over its view model
 * type VM, from three providers kept since construction. Each injectMembers call takes one value
 * from each provider. The view model factory and logs manager go through the base fragment's
 * injector helpers, and the image loader is written directly into the fragment. The fragment must
 * already exist, because nothing here creates it.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;
import ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.BaseCameraConnectionViewModel;

public final class BaseCameraByConnectionInfoFragment_MembersInjector<VM extends BaseCameraConnectionViewModel> implements MembersInjector<BaseCameraByConnectionInfoFragment<VM>> {
  private final Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Stores the providers as given, with no checks; a null provider fails only later, with a
   * NullPointerException when injectMembers calls get() on it.
   */
  public BaseCameraByConnectionInfoFragment_MembersInjector(
      Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static way to build the same injector as the constructor, with VM inferred from the provider
   * arguments, so callers need not spell out the generic type.
   */
  public static <VM extends BaseCameraConnectionViewModel> MembersInjector<BaseCameraByConnectionInfoFragment<VM>> create(
      Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new BaseCameraByConnectionInfoFragment_MembersInjector<VM>(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(BaseCameraByConnectionInfoFragment<VM> instance) {
    // The two base-fragment members are set first, in this order, through the shared helper.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The image loader is set last, and it is the only member this class writes itself.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static <VM extends BaseCameraConnectionViewModel> void injectImageLoader(
      BaseCameraByConnectionInfoFragment<VM> instance, ImageLoader imageLoader) {
    // A plain field write, so imageLoader must be visible from this package; a null instance
    // throws NullPointerException, while a null imageLoader is stored without complaint.
    instance.imageLoader = imageLoader;
  }
}
