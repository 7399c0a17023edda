/*
 * Provides the TelecomCallStateController, built from an Android Context by the module's
 * doorOpenerCallController method. The factory keeps only the context provider. Each get()
 * resolves it and delegates, and create() wraps a provider in a new factory.
 */
package ru.dortavo.smarthome.features.devices.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.incoming.callcontroller.TelecomCallStateController;

public final class DevicesModule_Companion_DoorOpenerCallControllerFactory implements Factory<TelecomCallStateController> {
  private final Provider<Context> contextProvider;

  public DevicesModule_Companion_DoorOpenerCallControllerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TelecomCallStateController get() {
    return doorOpenerCallController(contextProvider.get());
  }

  public static DevicesModule_Companion_DoorOpenerCallControllerFactory create(
      Provider<Context> contextProvider) {
    return new DevicesModule_Companion_DoorOpenerCallControllerFactory(contextProvider);
  }

  public static TelecomCallStateController doorOpenerCallController(Context context) {
    // Throws NullPointerException if the module method returns null, so injection sites never
    // receive a null controller.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.doorOpenerCallController(context));
  }
}
