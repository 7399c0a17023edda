/*
 * Fills three dependencies of an existing LocationSettingsFragment: the view model factory and
 * logs manager go through BaseFragment_MembersInjector, while the feature toggle is written
 * directly to the fragment's own field. The fragment is never constructed here, so whatever
 * creates it must call injectMembers before these fields are used.
 */
package ru.dortavo.smarthome.features.location.screens.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;

public final class LocationSettingsFragment_MembersInjector implements MembersInjector<LocationSettingsFragment> {
  /**
   * Typed to LocationSettingsViewModel, so the fragment receives a factory for that one view model
   * type.
   */
  private final Provider<ProviderViewModelFactory<LocationSettingsViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public LocationSettingsFragment_MembersInjector(
      Provider<ProviderViewModelFactory<LocationSettingsViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<LocationSettingsFragment> create(
      Provider<ProviderViewModelFactory<LocationSettingsViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider) {
    return new LocationSettingsFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(LocationSettingsFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The toggle is set last, after both base helpers have run.
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  /**
   * Assigns the field directly, so featureToggle in LocationSettingsFragment must stay visible to
   * this package; making it private would stop this line compiling. Being static, it can set the
   * toggle alone without touching the other two dependencies.
   */
  public static void injectFeatureToggle(LocationSettingsFragment instance,
      FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }
}
