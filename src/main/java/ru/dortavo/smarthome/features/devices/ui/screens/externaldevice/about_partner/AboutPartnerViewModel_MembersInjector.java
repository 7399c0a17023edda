/*
 * Sets the two BaseViewModel fields, router and logs manager, on an AboutPartnerViewModel built
 * without them, such as one made by AboutPartnerViewModel_Factory.newInstance. Both writes are
 * delegated to BaseViewModel's injector.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class AboutPartnerViewModel_MembersInjector implements MembersInjector<AboutPartnerViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public AboutPartnerViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<AboutPartnerViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new AboutPartnerViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(AboutPartnerViewModel instance) {
    // Router is set before the logs manager, the same order AboutPartnerViewModel_Factory.get()
    // uses. Each call asks both providers again.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
