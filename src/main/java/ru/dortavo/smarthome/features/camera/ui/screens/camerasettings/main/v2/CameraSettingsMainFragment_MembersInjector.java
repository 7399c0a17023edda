/*
 * Fills the injectable fields of a CameraSettingsMainFragment after the fragment has been created.
 * The view-model factory and the logs manager go through the base fragment injector, while the
 * feature toggle is written straight into the fragment's own featureToggle field. All three values
 * are read from their providers on every injectMembers call, in that fixed order. create bundles
 * the providers, and injectFeatureToggle can be called on its own to set only the toggle.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.main.v2;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;

public final class CameraSettingsMainFragment_MembersInjector implements MembersInjector<CameraSettingsMainFragment> {
  /**
   * Yields a ProviderViewModelFactory typed for CameraSettingsMainViewModel rather than a view
   * model, so the fragment receives a factory instead of a ready instance.
   */
  private final Provider<ProviderViewModelFactory<CameraSettingsMainViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public CameraSettingsMainFragment_MembersInjector(
      Provider<ProviderViewModelFactory<CameraSettingsMainViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<CameraSettingsMainFragment> create(
      Provider<ProviderViewModelFactory<CameraSettingsMainViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider) {
    return new CameraSettingsMainFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(CameraSettingsMainFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  /**
   * Assigns the field directly, so featureToggle must be accessible from this package; the value
   * is stored exactly as given, with no null check.
   */
  public static void injectFeatureToggle(CameraSettingsMainFragment instance,
      FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }
}
