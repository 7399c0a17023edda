/*
 * Fills in the injected members of an existing NewEntityFragment rather than creating one.
 * injectMembers reads each of the three providers once and writes the values in a fixed order. The
 * view model factory and the logs manager go through BaseFragment_MembersInjector, and then the
 * fragment's own feature toggle is set.
 */
package ru.dortavo.smarthome.features.home.ui.screens.newentity;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle;
import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseFragment_MembersInjector;
import ru.dortavo.smarthome.core.ui.base.ProviderViewModelFactory;

public final class NewEntityFragment_MembersInjector implements MembersInjector<NewEntityFragment> {
  private final Provider<ProviderViewModelFactory<NewEntityViewModel>> viewModelFactoryProvider;

  private final Provider<LogsManager> logsManagerProvider;

  private final Provider<FeatureToggle> featureToggleProvider;

  public NewEntityFragment_MembersInjector(
      Provider<ProviderViewModelFactory<NewEntityViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.logsManagerProvider = logsManagerProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static MembersInjector<NewEntityFragment> create(
      Provider<ProviderViewModelFactory<NewEntityViewModel>> viewModelFactoryProvider,
      Provider<LogsManager> logsManagerProvider, Provider<FeatureToggle> featureToggleProvider) {
    return new NewEntityFragment_MembersInjector(viewModelFactoryProvider, logsManagerProvider, featureToggleProvider);
  }

  @Override
  public void injectMembers(NewEntityFragment instance) {
    // Members declared for the base fragment are set first, and the subclass field is set below
    // them.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    BaseFragment_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    injectFeatureToggle(instance, featureToggleProvider.get());
  }

  /**
   * Writes the field directly, so featureToggle on NewEntityFragment must be visible from this
   * package. Because the method is public and static, it can be called without an injector
   * instance.
   */
  public static void injectFeatureToggle(NewEntityFragment instance, FeatureToggle featureToggle) {
    instance.featureToggle = featureToggle;
  }
}
