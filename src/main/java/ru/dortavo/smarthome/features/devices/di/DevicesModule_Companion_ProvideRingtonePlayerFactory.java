/*
 * Supplies the RingtonePlayer, built from an Android Context by the module's provideRingtonePlayer
 * method. The DoorOpenerRepository factory in this package takes the player as its third
 * dependency.
 */
package ru.dortavo.smarthome.features.devices.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.RingtonePlayer;

public final class DevicesModule_Companion_ProvideRingtonePlayerFactory implements Factory<RingtonePlayer> {
  private final Provider<Context> contextProvider;

  public DevicesModule_Companion_ProvideRingtonePlayerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RingtonePlayer get() {
    // The context provider is queried on every call rather than once at construction.
    return provideRingtonePlayer(contextProvider.get());
  }

  public static DevicesModule_Companion_ProvideRingtonePlayerFactory create(
      Provider<Context> contextProvider) {
    return new DevicesModule_Companion_ProvideRingtonePlayerFactory(contextProvider);
  }

  public static RingtonePlayer provideRingtonePlayer(Context context) {
    // A null from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.provideRingtonePlayer(context));
  }
}
