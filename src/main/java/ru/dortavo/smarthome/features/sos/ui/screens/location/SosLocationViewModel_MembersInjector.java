package ru.dortavo.smarthome.features.sos.ui.screens.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

/**
 * Класс, отвечающий за внедрение зависимостей в {@link SosLocationViewModel}.
 * Dagger использует этот класс для внедрения полей, аннотированных с помощью {@code @Inject},
 * после создания экземпляра объекта.
 */
public final class SosLocationViewModel_MembersInjector implements MembersInjector<SosLocationViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SosLocationViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Used for instances not built by SosLocationViewModel_Factory.get(). That factory injects the
   * same two fields itself.
   */
  public static MembersInjector<SosLocationViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SosLocationViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Внедряет зависимости {@code router} и {@code logsManager} в объект
   * {@link SosLocationViewModel}.
   */
  @Override
  public void injectMembers(SosLocationViewModel instance) {
    // Both fields belong to the base view model and are filled through the shared
    // BaseViewModel_MembersInjector. The constructor dependencies are not set again here.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
