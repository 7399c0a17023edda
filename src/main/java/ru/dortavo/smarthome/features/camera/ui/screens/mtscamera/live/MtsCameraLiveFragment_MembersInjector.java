/*
 * Fills the live camera fragment's injected fields from six providers when Dagger calls
 * injectMembers. Two of the values, the view model factory and the logs manager, go to base
 * fragment fields through that base class's own injector. The static inject methods assign the
 * other four straight to fields of MtsCameraLiveFragment, so the fragment has to keep those fields
 * visible to this package. create() only wraps the providers, so no value is fetched until
 * injectMembers runs.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.live;

import dagger.MembersInjector;
import javax.inject.Provider;
import ru.dortavo.smarthome.app.AppSnackbarFactory;
import ru.dortavo.smarthome.core.infra.config.app.AppConfig;
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;
import ru.dortavo.smarthome.features.camera.ui.widgets.camera.CameraPreviewLoader;

/**
 * Sets the injectable fields of MtsCameraLiveFragment: the base fragment fields first, then its own.
 */
public final class MtsCameraLiveFragment_MembersInjector implements MembersInjector<MtsCameraLiveFragment> {
  private final Provider<ProviderViewModelFactory<MtsCameraLiveViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<AppSnackbarFactory> snackbarFactoryProvider;

  private final Provider<CameraPreviewLoader> cameraPreviewLoaderProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  private final Provider<AppConfig> appConfigProvider;

  public MtsCameraLiveFragment_MembersInjector(Provider<ProviderViewModelFactory<MtsCameraLiveViewModel>> viewModelFactoryProvider, Provider<LogsManager> logsManagerProvider, Provider<AppSnackbarFactory> snackbarFactoryProvider, Provider<CameraPreviewLoader> cameraPreviewLoaderProvider, Provider<FeatureToggle> featureToggleProvider, Provider<AppConfig> appConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.snackbarFactoryProvider = snackbarFactoryProvider;
    this.cameraPreviewLoaderProvider = cameraPreviewLoaderProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<MtsCameraLiveFragment> create(Provider<ProviderViewModelFactory<MtsCameraLiveViewModel>> viewModelFactoryProvider, Provider<LogsManager> logsManagerProvider, Provider<AppSnackbarFactory> snackbarFactoryProvider, Provider<CameraPreviewLoader> cameraPreviewLoaderProvider, Provider<FeatureToggle> featureToggleProvider, Provider<AppConfig> appConfigProvider) {
    return new MtsCameraLiveFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, snackbarFactoryProvider, cameraPreviewLoaderProvider, featureToggleProvider, appConfigProvider);
  }

  /**
   * Fetches a fresh value from every provider on each call, so a second call on the same fragment
   * replaces all six fields with whatever the providers return at that moment.
   */
  @Override
  public void injectMembers(MtsCameraLiveFragment instance) {
    // These two fields live in the base fragment, so its injector's static methods set them
    // instead of this class.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectSnackbarFactory(instance, snackbarFactoryProvider.get());
    injectCameraPreviewLoader(instance, cameraPreviewLoaderProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
  }

  /**
   * Each static setter writes one field with no checks, so a null argument is stored as it is; a
   * caller can also set a single field this way without going through the providers.
   */
  public static void injectSnackbarFactory(MtsCameraLiveFragment instance, AppSnackbarFactory snackbarFactory) {
    instance.snackbarFactory = snackbarFactory;
  }

  public static void injectCameraPreviewLoader(MtsCameraLiveFragment instance, CameraPreviewLoader cameraPreviewLoader) {
    instance.cameraPreviewLoader = cameraPreviewLoader;
  }

  public static void injectFeatureToggle(MtsCameraLiveFragment instance, FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }

  public static void injectAppConfig(MtsCameraLiveFragment instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }
}
