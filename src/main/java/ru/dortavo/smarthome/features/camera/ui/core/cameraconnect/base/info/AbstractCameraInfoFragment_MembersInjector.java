/*
 * Fills the injected members of a camera info fragment, generic over a view model type VM bounded
 * by AbstractCameraInfoViewModel, from three providers kept since construction. On each
 * injectMembers call, the view model factory and logs manager are handed to the base fragment's
 * helpers, and then the image loader is written directly. Each call takes one value from each
 * provider.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base.info;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class AbstractCameraInfoFragment_MembersInjector<VM extends AbstractCameraInfoViewModel> implements MembersInjector<AbstractCameraInfoFragment<VM>> {
  private final Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Keeps the providers exactly as passed; a null provider shows up only as a NullPointerException
   * when injectMembers calls get() on it.
   */
  public AbstractCameraInfoFragment_MembersInjector(
      Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Builds the injector with VM inferred from the factory provider's type argument, matching the
   * constructor's arguments one for one.
   */
  public static <VM extends AbstractCameraInfoViewModel> MembersInjector<AbstractCameraInfoFragment<VM>> create(
      Provider<ProviderViewModelFactory<VM>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new AbstractCameraInfoFragment_MembersInjector<VM>(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(AbstractCameraInfoFragment<VM> instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The image loader comes after the two base-class members and is the only one assigned by this
    // class.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static <VM extends AbstractCameraInfoViewModel> void injectImageLoader(
      AbstractCameraInfoFragment<VM> instance, ImageLoader imageLoader) {
    // A direct field write, which needs imageLoader to be accessible from this package; a null
    // instance throws NullPointerException here.
    instance.imageLoader = imageLoader;
  }
}
