/*
 * Sets the call controller and notification manager on an existing TelecomCallBroadcast.
 * injectMembers pulls one value from each provider and passes it to a static helper that writes it
 * straight into the matching field. Those fields must therefore be reachable from this package.
 * The static helpers can also be called directly with ready-made objects, bypassing the providers.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.notification.TelecomCallNotificationManager;

public final class TelecomCallBroadcast_MembersInjector implements MembersInjector<TelecomCallBroadcast> {
  private final Provider<TelecomCallStateController> callControllerProvider;

  private final Provider<TelecomCallNotificationManager> notificationManagerProvider;

  public TelecomCallBroadcast_MembersInjector(
      Provider<TelecomCallStateController> callControllerProvider,
      Provider<TelecomCallNotificationManager> notificationManagerProvider) {
    this.callControllerProvider = callControllerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<TelecomCallBroadcast> create(
      Provider<TelecomCallStateController> callControllerProvider,
      Provider<TelecomCallNotificationManager> notificationManagerProvider) {
    return new TelecomCallBroadcast_MembersInjector(callControllerProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(TelecomCallBroadcast instance) {
    // Each injection fetches from the providers anew; calling injectMembers twice overwrites both
    // fields with whatever the providers return at that moment.
    injectCallController(instance, callControllerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectCallController(TelecomCallBroadcast instance,
      TelecomCallStateController callController) {
    // Plain field assignment with no checks, so a null argument leaves the field null.
    instance.callController = callController;
  }

  public static void injectNotificationManager(TelecomCallBroadcast instance,
      TelecomCallNotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
