package ru.dortavo.smarthome.features.sos.ui.screens.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.content.BaseContentHolder_MembersInjector;

/**
 * Класс, отвечающий за внедрение зависимостей в {@link SosLocationContentHolder}.
 * Dagger использует этот класс для внедрения полей, аннотированных с помощью {@code @Inject},
 * после создания экземпляра объекта.
 */
public final class SosLocationContentHolder_MembersInjector implements MembersInjector<SosLocationContentHolder> {
  private final Provider<LogsManager> logsManagerProvider;

  public SosLocationContentHolder_MembersInjector(Provider<LogsManager> logsManagerProvider) {
    this.logsManagerProvider = logsManagerProvider;
  }

  /**
   * Needed for holders created outside SosLocationContentHolder_Factory.get(), so that their
   * base-class field still gets filled.
   */
  public static MembersInjector<SosLocationContentHolder> create(
      Provider<LogsManager> logsManagerProvider) {
    return new SosLocationContentHolder_MembersInjector(logsManagerProvider);
  }

  /**
   * Внедряет зависимость {@code logsManager} в объект {@link SosLocationContentHolder}.
   */
  @Override
  public void injectMembers(SosLocationContentHolder instance) {
    // Sets only the logsManager field declared on the base holder. The repositories come in
    // through the constructor and are left untouched.
    BaseContentHolder_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
  }
}
