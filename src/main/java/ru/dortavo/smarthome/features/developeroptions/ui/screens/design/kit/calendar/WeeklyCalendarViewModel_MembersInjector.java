/*
 * Injects the router and logs manager into a WeeklyCalendarViewModel that already exists. This
 * does the field half of the work that WeeklyCalendarViewModel_Factory.get() does after
 * construction. The two providers are kept from construction and are queried on every
 * injectMembers call.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

public final class WeeklyCalendarViewModel_MembersInjector implements MembersInjector<WeeklyCalendarViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public WeeklyCalendarViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  public static MembersInjector<WeeklyCalendarViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new WeeklyCalendarViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  @Override
  public void injectMembers(WeeklyCalendarViewModel instance) {
    // Router first, then logs manager, which mirrors the factory so that both ways of preparing
    // the view model set the fields in the same sequence.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
