/*
 * Creates MtsHelpViewModel through its no-argument constructor, then passes a router and a logs
 * manager from the held providers to BaseViewModel_MembersInjector. The view model therefore needs
 * nothing at construction and receives only those two base members.
 */
package ru.dortavo.smarthome.features.help.screen.mtshelp;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class MtsHelpViewModel_Factory implements Factory<MtsHelpViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public MtsHelpViewModel_Factory(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public MtsHelpViewModel get() {
    // Construction must come first, because the two injection calls below need the built instance.
    MtsHelpViewModel instance = newInstance();
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static MtsHelpViewModel_Factory create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new MtsHelpViewModel_Factory(routerProvider, logsManagerProvider);
  }

  /**
   * Returns an instance without a router or logs manager; get() supplies both right after this
   * call.
   */
  public static MtsHelpViewModel newInstance() {
    return new MtsHelpViewModel();
  }
}
