/*
 * Fills the four injected members of CameraQrInfoFragment, whose view model type is fixed to
 * CameraQrInfoViewModel, so this injector is not generic. On each injectMembers call, the view
 * model factory and logs manager are handed to the base fragment's helpers, and then the image
 * loader and feature toggle are written straight into the fragment's fields. Each call takes one
 * value from each of the four providers, in that order.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.core.ui.image.ImageLoader;

public final class CameraQrInfoFragment_MembersInjector implements MembersInjector<CameraQrInfoFragment> {
  private final Provider<ProviderViewModelFactory<CameraQrInfoViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  /**
   * Keeps the four providers as given, with no checks; a null provider causes a
   * NullPointerException only when injectMembers calls its get().
   */
  public CameraQrInfoFragment_MembersInjector(
      Provider<ProviderViewModelFactory<CameraQrInfoViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<CameraQrInfoFragment> create(
      Provider<ProviderViewModelFactory<CameraQrInfoViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<FeatureToggle> featureToggleProvider) {
    return new CameraQrInfoFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, imageLoaderProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(CameraQrInfoFragment instance) {
    // Base-fragment members come first, and then the two members that this fragment declares.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  /**
   * A direct field write, so imageLoader must be reachable from this package; a null instance
   * throws NullPointerException.
   */
  public static void injectImageLoader(CameraQrInfoFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Like injectImageLoader, this writes the field directly, so featureToggle must be reachable
   * from this package, and a null toggle is stored without a check.
   */
  public static void injectFeatureToggle(CameraQrInfoFragment instance,
      FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }
}
