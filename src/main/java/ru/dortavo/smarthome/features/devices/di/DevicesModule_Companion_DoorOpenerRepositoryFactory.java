/*
 * Supplies the DoorOpenerRepository by combining three dependencies through the module's
 * doorOpenerRepository method: the DoorOpenerLandedexRest client, the DeviceDao and the
 * RingtonePlayer. Each dependency has its own provider field, filled once by the constructor.
 * get() resolves them and passes them on, and create() is the static way to build the factory.
 */
package ru.dortavo.smarthome.features.devices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.database.device.DeviceDao;
import ru.dortavo.smarthome.features.devices.data.remote.DoorOpenerLandedexRest;
import ru.dortavo.smarthome.features.devices.domain.DoorOpenerRepository;
import ru.dortavo.smarthome.features.devices.ui.screens.dooropener.calls.RingtonePlayer;

public final class DevicesModule_Companion_DoorOpenerRepositoryFactory implements Factory<DoorOpenerRepository> {
  private final Provider<DoorOpenerLandedexRest> doorOpenerLandedexRestProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<RingtonePlayer> ringtonePlayerProvider;

  public DevicesModule_Companion_DoorOpenerRepositoryFactory(
      Provider<DoorOpenerLandedexRest> doorOpenerLandedexRestProvider,
      Provider<DeviceDao> deviceDaoProvider,
      Provider<RingtonePlayer> ringtonePlayerProvider) {
    this.doorOpenerLandedexRestProvider = doorOpenerLandedexRestProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.ringtonePlayerProvider = ringtonePlayerProvider;
  }

  @Override
  public DoorOpenerRepository get() {
    // Providers are resolved in argument order (REST client, DAO, then ringtone player), and all
    // three are fetched afresh on every call.
    return doorOpenerRepository(doorOpenerLandedexRestProvider.get(), deviceDaoProvider.get(), ringtonePlayerProvider.get());
  }

  public static DevicesModule_Companion_DoorOpenerRepositoryFactory create(
      Provider<DoorOpenerLandedexRest> doorOpenerLandedexRestProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<RingtonePlayer> ringtonePlayerProvider) {
    return new DevicesModule_Companion_DoorOpenerRepositoryFactory(doorOpenerLandedexRestProvider, deviceDaoProvider, ringtonePlayerProvider);
  }

  public static DoorOpenerRepository doorOpenerRepository(
      DoorOpenerLandedexRest doorOpenerLandedexRest, DeviceDao deviceDao,
      RingtonePlayer ringtonePlayer) {
    // The module result is null-checked, so a null repository raises NullPointerException here
    // instead of failing later where it is used.
    return Preconditions.checkNotNullFromProvides(DevicesModule.Companion.doorOpenerRepository(doorOpenerLandedexRest, deviceDao, ringtonePlayer));
  }
}
