/*
 * Fills the injectable members of a lamp control fragment. The view model factory and logs manager
 * are set through BaseFragment_MembersInjector, and the feature toggle is assigned by this class
 * itself. Each injectMembers call queries all three providers once, in field order.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.lamp;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;

public final class LampControlFragment_MembersInjector implements MembersInjector<LampControlFragment> {
  /**
   * Supplies a ProviderViewModelFactory typed to LampControlViewModel, which ties the fragment to
   * that view model type.
   */
  private final Provider<ProviderViewModelFactory<LampControlViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public LampControlFragment_MembersInjector(
      Provider<ProviderViewModelFactory<LampControlViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<LampControlFragment> create(
      Provider<ProviderViewModelFactory<LampControlViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider) {
    return new LampControlFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(LampControlFragment instance) {
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    // The feature toggle belongs to the fragment rather than its base class, so it is set by the
    // local helper instead of the base injector.
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  /**
   * Writes straight into the fragment's featureToggle field, which must stay visible to this
   * package for the assignment to compile; passing null simply stores null.
   */
  public static void injectFeatureToggle(LampControlFragment instance,
      FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }
}
