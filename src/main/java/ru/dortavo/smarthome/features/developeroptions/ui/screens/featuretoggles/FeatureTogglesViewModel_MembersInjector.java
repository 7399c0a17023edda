/*
 * Injects the router and logs manager into a FeatureTogglesViewModel built elsewhere and leaves
 * its three constructor dependencies alone. This mirrors the second half of
 * FeatureTogglesViewModel_Factory.get().
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.featuretoggles;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class FeatureTogglesViewModel_MembersInjector implements MembersInjector<FeatureTogglesViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public FeatureTogglesViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<FeatureTogglesViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new FeatureTogglesViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Each call queries both providers anew and passes the values to the base-class injection
   * methods, router first. Calling it again passes in whatever the providers return at that time.
   */
  @Override
  public void injectMembers(FeatureTogglesViewModel instance) {
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
