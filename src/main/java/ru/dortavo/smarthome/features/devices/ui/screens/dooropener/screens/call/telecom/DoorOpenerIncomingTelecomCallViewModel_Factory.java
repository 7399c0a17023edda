/*
 * Builds DoorOpenerIncomingTelecomCallViewModel objects in two phases. First, newInstance passes
 * the call repository, the telecom call state controller and the ringtone player to the
 * constructor. Then the router and the logs manager are assigned through the shared setters of
 * BaseViewModel_MembersInjector. get runs both phases on every call and returns a new view model
 * each time. Because of this order, the router and logs manager are set only after the constructor
 * returns.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.screens.call.telecom;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.infra.logger.core.LogsManager;
import ru.dortavo.smarthome.core.ui.base.BaseViewModel_MembersInjector;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.RingtonePlayer;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController;

public final class DoorOpenerIncomingTelecomCallViewModel_Factory implements Factory<DoorOpenerIncomingTelecomCallViewModel> {
  private final Provider<DoorOpenerCallRepository> callRepositoryProvider;

  private final Provider<TelecomCallStateController> callControllerProvider;

  private final Provider<RingtonePlayer> ringtonePlayerProvider;

  private final Provider<Router> routerProvider;

  private final Provider<LogsManager> logsManagerProvider;

  public DoorOpenerIncomingTelecomCallViewModel_Factory(
      Provider<DoorOpenerCallRepository> callRepositoryProvider,
      Provider<TelecomCallStateController> callControllerProvider,
      Provider<RingtonePlayer> ringtonePlayerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    this.callRepositoryProvider = callRepositoryProvider;
    this.callControllerProvider = callControllerProvider;
    this.ringtonePlayerProvider = ringtonePlayerProvider;
    this.routerProvider = routerProvider;
    this.logsManagerProvider = logsManagerProvider;
  }

  @Override
  public DoorOpenerIncomingTelecomCallViewModel get() {
    // The providers are asked in constructor-parameter order. If any of them throws, no view model
    // is returned and the later providers are never called.
    DoorOpenerIncomingTelecomCallViewModel instance = newInstance(callRepositoryProvider.get(), callControllerProvider.get(), ringtonePlayerProvider.get());
    // These are the same setters that DoorOpenerIncomingTelecomCallViewModel_MembersInjector uses,
    // so both routes leave the view model with the same router and logs manager wiring.
    BaseViewModel_MembersInjector.injectRouter(instance, routerProvider.get());
    BaseViewModel_MembersInjector.injectLogsManager(instance, logsManagerProvider.get());
    return instance;
  }

  public static DoorOpenerIncomingTelecomCallViewModel_Factory create(
      Provider<DoorOpenerCallRepository> callRepositoryProvider,
      Provider<TelecomCallStateController> callControllerProvider,
      Provider<RingtonePlayer> ringtonePlayerProvider, Provider<Router> routerProvider,
      Provider<LogsManager> logsManagerProvider) {
    return new DoorOpenerIncomingTelecomCallViewModel_Factory(callRepositoryProvider, callControllerProvider, ringtonePlayerProvider, routerProvider, logsManagerProvider);
  }

  /**
   * This only calls the constructor. An instance made here has no router or logs manager until
   * they are injected separately, for example with the members injector in this package.
   */
  public static DoorOpenerIncomingTelecomCallViewModel newInstance(
      DoorOpenerCallRepository callRepository, TelecomCallStateController callController,
      RingtonePlayer ringtonePlayer) {
    return new DoorOpenerIncomingTelecomCallViewModel(callRepository, callController, ringtonePlayer);
  }
}
