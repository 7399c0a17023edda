/*
 * Builds DoorOpenerRepositoryImpl from a DoorOpenerLandedexRest, a DeviceDao and a RingtonePlayer.
 * All three are resolved on each get() call and passed to the constructor in that order.
 */
package ru.dortavo.smarthome.features.devices.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.device.DeviceDao;
import ru.dortavo.smarthome.features.devices.data.remote.DoorOpenerLandedexRest;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.RingtonePlayer;

public final class DoorOpenerRepositoryImpl_Factory implements Factory<DoorOpenerRepositoryImpl> {
  private final Provider<DoorOpenerLandedexRest> doorOpenerLandedexRestProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  /**
   * RingtonePlayer is imported from the ui.screens.dooropener.calls package, so this data-package
   * factory depends on a type from a UI package.
   */
  private final Provider<RingtonePlayer> ringtonePlayerProvider;

  public DoorOpenerRepositoryImpl_Factory(
      Provider<DoorOpenerLandedexRest> doorOpenerLandedexRestProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<RingtonePlayer> ringtonePlayerProvider) {
    this.doorOpenerLandedexRestProvider = doorOpenerLandedexRestProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.ringtonePlayerProvider = ringtonePlayerProvider;
  }

  @Override
  public DoorOpenerRepositoryImpl get() {
    // Arguments are evaluated left to right; a provider that throws stops the later ones, and no
    // repository is built.
    return newInstance(doorOpenerLandedexRestProvider.get(), deviceDaoProvider.get(), ringtonePlayerProvider.get());
  }

  public static DoorOpenerRepositoryImpl_Factory create(
      Provider<DoorOpenerLandedexRest> doorOpenerLandedexRestProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<RingtonePlayer> ringtonePlayerProvider) {
    return new DoorOpenerRepositoryImpl_Factory(doorOpenerLandedexRestProvider, deviceDaoProvider, ringtonePlayerProvider);
  }

  public static DoorOpenerRepositoryImpl newInstance(
      DoorOpenerLandedexRest doorOpenerLandedexRest, DeviceDao deviceDao,
      RingtonePlayer ringtonePlayer) {
    return new DoorOpenerRepositoryImpl(doorOpenerLandedexRest, deviceDao, ringtonePlayer);
  }
}
