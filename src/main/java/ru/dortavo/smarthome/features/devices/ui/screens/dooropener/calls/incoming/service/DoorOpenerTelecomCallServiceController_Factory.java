/*
 * Creates DoorOpenerTelecomCallServiceController objects for Dagger from seven providers, whose
 * values go straight into the controller's constructor. The factory itself only holds the
 * providers. Each get call pulls one value from every provider and passes them all to newInstance.
 * Unlike the settings view model factory, no member injection follows construction, so everything
 * the controller receives arrives through its constructor. Whether two controllers share, for
 * example, the same ringtone player or call repository depends only on how those providers are
 * bound.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.service;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.permission.PermissionChecker;
import ru.dortavo.smarthome.core.ui.toast.ToastEventsEmitter;
import ru.dortavo.smarthome.features.devices.domain.CallManager;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerCallRepository;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.RingtonePlayer;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.notification.TelecomCallNotificationManager;

public final class DoorOpenerTelecomCallServiceController_Factory implements Factory<DoorOpenerTelecomCallServiceController> {
  private final Provider<TelecomCallStateController> callControllerProvider;

  private final Provider<TelecomCallNotificationManager> notificationManagerProvider;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<DoorOpenerCallRepository> callRepositoryProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<ToastEventsEmitter> toastEventsEmitterProvider;

  private final Provider<RingtonePlayer> ringtonePlayerProvider;

  /**
   * Providers are only stored here; none is queried, so building the factory creates no
   * dependencies and cannot fail because of one.
   */
  public DoorOpenerTelecomCallServiceController_Factory(
      Provider<TelecomCallStateController> callControllerProvider,
      Provider<TelecomCallNotificationManager> notificationManagerProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<DoorOpenerCallRepository> callRepositoryProvider,
      Provider<CallManager> callManagerProvider,
      Provider<ToastEventsEmitter> toastEventsEmitterProvider,
      Provider<RingtonePlayer> ringtonePlayerProvider) {
    this.callControllerProvider = callControllerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.callRepositoryProvider = callRepositoryProvider;
    this.callManagerProvider = callManagerProvider;
    this.toastEventsEmitterProvider = toastEventsEmitterProvider;
    this.ringtonePlayerProvider = ringtonePlayerProvider;
  }

  @Override
  public DoorOpenerTelecomCallServiceController get() {
    // Every get yields a new controller, and the providers are asked in declaration order. The
    // arguments must line up with the constructor's parameter order, which newInstance fixes.
    return newInstance(callControllerProvider.get(), notificationManagerProvider.get(), permissionCheckerProvider.get(), callRepositoryProvider.get(), callManagerProvider.get(), toastEventsEmitterProvider.get(), ringtonePlayerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it keeps no cache, so two calls give two
   * independent factories over the same providers.
   */
  public static DoorOpenerTelecomCallServiceController_Factory create(
      Provider<TelecomCallStateController> callControllerProvider,
      Provider<TelecomCallNotificationManager> notificationManagerProvider,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<DoorOpenerCallRepository> callRepositoryProvider,
      Provider<CallManager> callManagerProvider,
      Provider<ToastEventsEmitter> toastEventsEmitterProvider,
      Provider<RingtonePlayer> ringtonePlayerProvider) {
    return new DoorOpenerTelecomCallServiceController_Factory(callControllerProvider, notificationManagerProvider, permissionCheckerProvider, callRepositoryProvider, callManagerProvider, toastEventsEmitterProvider, ringtonePlayerProvider);
  }

  /**
   * Builds the controller from objects already in hand, skipping the providers entirely; argument
   * order must match the constructor's, with the call controller first and the ringtone player
   * last.
   */
  public static DoorOpenerTelecomCallServiceController newInstance(
      TelecomCallStateController callController,
      TelecomCallNotificationManager notificationManager, PermissionChecker permissionChecker,
      DoorOpenerCallRepository callRepository, CallManager callManager,
      ToastEventsEmitter toastEventsEmitter, RingtonePlayer ringtonePlayer) {
    return new DoorOpenerTelecomCallServiceController(callController, notificationManager, permissionChecker, callRepository, callManager, toastEventsEmitter, ringtonePlayer);
  }
}
