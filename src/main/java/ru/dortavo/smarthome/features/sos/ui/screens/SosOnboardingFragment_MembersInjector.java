/*
 * Injects an existing SosOnboardingFragment. injectMembers first sets the view model factory and
 * logs manager through the base fragment's setters, then writes the fragment's own feature toggle
 * field. The factory handed over is one typed to SosSimpleViewModel.
 */
package ru.dortavo.smarthome.features.sos.ui.screens;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;

public final class SosOnboardingFragment_MembersInjector implements MembersInjector<SosOnboardingFragment> {
  private final Provider<ProviderViewModelFactory<SosSimpleViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public SosOnboardingFragment_MembersInjector(
      Provider<ProviderViewModelFactory<SosSimpleViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<SosOnboardingFragment> create(
      Provider<ProviderViewModelFactory<SosSimpleViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider) {
    return new SosOnboardingFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(SosOnboardingFragment instance) {
    // Base class fields are filled before the subclass field, and each provider is asked once per
    // call. If one throws partway through, the later fields stay unset.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private. This setter can be called on its
   * own as well as from injectMembers.
   */
  public static void injectFeatureToggle(SosOnboardingFragment instance,
      FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }
}
