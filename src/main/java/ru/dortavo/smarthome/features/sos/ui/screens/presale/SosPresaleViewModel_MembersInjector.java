package ru.dortavo.smarthome.features.sos.ui.screens.presale;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;

/**
 * Класс, отвечающий за внедрение зависимостей в {@link SosPresaleViewModel}.
 * Dagger использует этот класс для внедрения полей, аннотированных с помощью {@code @Inject},
 * после создания экземпляра объекта.
 */
public final class SosPresaleViewModel_MembersInjector implements MembersInjector<SosPresaleViewModel> {
  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public SosPresaleViewModel_MembersInjector(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Covers instances created outside SosPresaleViewModel_Factory.get(), which already injects
   * these fields inline.
   */
  public static MembersInjector<SosPresaleViewModel> create(Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new SosPresaleViewModel_MembersInjector(routerProvider, logsManagerProvider);
  }

  /**
   * Внедряет зависимости {@code router} и {@code logsManager} в объект
   * {@link SosPresaleViewModel}.
   */
  @Override
  public void injectMembers(SosPresaleViewModel instance) {
    // Router comes first, then logsManager, the same sequence the factory uses. Only base view
    // model fields are set, and the constructor dependencies stay as they were passed.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
