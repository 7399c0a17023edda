/*
 * Assembles TrackIncomingCallsSocketEventUseCase objects from three collaborators: the socket
 * event repository, the navigation router and the telecom call state controller. The factory keeps
 * one provider per collaborator and resolves all three inside get() in that fixed order. It then
 * forwards them to newInstance, which calls the use case constructor. create() mirrors the
 * constructor and resolves nothing.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController;

public final class TrackIncomingCallsSocketEventUseCase_Factory implements Factory<TrackIncomingCallsSocketEventUseCase> {
  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  private final Provider<Router> routerProvider;

  /**
   * Source of the TelecomCallStateController passed as the third constructor argument.
   */
  private final Provider<TelecomCallStateController> callControllerProvider;

  public TrackIncomingCallsSocketEventUseCase_Factory(
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<Router> routerProvider,
      Provider<TelecomCallStateController> callControllerProvider) {
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
    this.routerProvider = routerProvider;
    this.callControllerProvider = callControllerProvider;
  }

  @Override
  public TrackIncomingCallsSocketEventUseCase get() {
    // All three providers are read on each call; the argument order must stay repository, router,
    // controller to match the constructor.
    return newInstance(socketEventRepositoryProvider.get(), routerProvider.get(), callControllerProvider.get());
  }

  public static TrackIncomingCallsSocketEventUseCase_Factory create(
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<Router> routerProvider,
      Provider<TelecomCallStateController> callControllerProvider) {
    return new TrackIncomingCallsSocketEventUseCase_Factory(socketEventRepositoryProvider, routerProvider, callControllerProvider);
  }

  public static TrackIncomingCallsSocketEventUseCase newInstance(
      SocketEventRepository socketEventRepository, Router router,
      TelecomCallStateController callController) {
    return new TrackIncomingCallsSocketEventUseCase(socketEventRepository, router, callController);
  }
}
