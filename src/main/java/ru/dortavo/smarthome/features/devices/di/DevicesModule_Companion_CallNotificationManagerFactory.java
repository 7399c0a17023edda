/*
 * Supplies a TelecomCallNotificationManager built from an Android Context. The constructor stores
 * the context provider, and get() resolves it and calls callNotificationManager, which delegates
 * to the module's companion object.
 */
package ru.dortavo.smarthome.features.devices.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.notification.TelecomCallNotificationManager;

public final class DevicesModule_Companion_CallNotificationManagerFactory implements Factory<TelecomCallNotificationManager> {
  private final Provider<Context> contextProvider;

  public DevicesModule_Companion_CallNotificationManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TelecomCallNotificationManager get() {
    // The context is fetched anew on each call rather than captured when the factory is
    // constructed.
    return callNotificationManager(contextProvider.get());
  }

  public static DevicesModule_Companion_CallNotificationManagerFactory create(
      Provider<Context> contextProvider) {
    return new DevicesModule_Companion_CallNotificationManagerFactory(contextProvider);
  }

  public static TelecomCallNotificationManager callNotificationManager(Context context) {
    // A null result from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.callNotificationManager(context));
  }
}
