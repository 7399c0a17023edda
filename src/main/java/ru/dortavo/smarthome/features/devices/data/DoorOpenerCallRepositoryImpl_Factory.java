/*
 * Builds DoorOpenerCallRepositoryImpl from four sources: GetRemoteMessages, a
 * SocketEventRepository, DeviceRest and DoorOpenerLandedexRest. The factory keeps only providers.
 * get() resolves all four and passes them to newInstance, which calls the constructor with the
 * same order. create is the static way to build the factory itself from the four providers.
 */
package ru.dortavo.smarthome.features.devices.data;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRest;
import ru.dortavo.smarthome.features.devices.data.remote.DoorOpenerLandedexRest;
import ru.dortavo.smarthome.features.push.outer.GetRemoteMessages;

public final class DoorOpenerCallRepositoryImpl_Factory implements Factory<DoorOpenerCallRepositoryImpl> {
  private final Provider<GetRemoteMessages> getRemoteMessagesProvider;

  /**
   * Named webSocketRepositoryProvider but typed as Provider<SocketEventRepository>, the same type
   * DevicesRepositoryImpl_Factory stores as socketEventStorageProvider.
   */
  private final Provider<SocketEventRepository> webSocketRepositoryProvider;

  private final Provider<DeviceRest> deviceRestProvider;

  /**
   * landedexRest is the same DoorOpenerLandedexRest type that other factories in this package
   * call doorOpenerLandedexRest.
   */
  private final Provider<DoorOpenerLandedexRest> landedexRestProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no dependency.
   */
  public DoorOpenerCallRepositoryImpl_Factory(
      Provider<GetRemoteMessages> getRemoteMessagesProvider,
      Provider<SocketEventRepository> webSocketRepositoryProvider,
      Provider<DeviceRest> deviceRestProvider,
      Provider<DoorOpenerLandedexRest> landedexRestProvider) {
    this.getRemoteMessagesProvider = getRemoteMessagesProvider;
    this.webSocketRepositoryProvider = webSocketRepositoryProvider;
    this.deviceRestProvider = deviceRestProvider;
    this.landedexRestProvider = landedexRestProvider;
  }

  @Override
  public DoorOpenerCallRepositoryImpl get() {
    // Order follows newInstance: messages, socket repository, DeviceRest, then
    // DoorOpenerLandedexRest.
    return newInstance(getRemoteMessagesProvider.get(), webSocketRepositoryProvider.get(), deviceRestProvider.get(), landedexRestProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; like it, it resolves nothing until get()
   * runs.
   */
  public static DoorOpenerCallRepositoryImpl_Factory create(
      Provider<GetRemoteMessages> getRemoteMessagesProvider,
      Provider<SocketEventRepository> webSocketRepositoryProvider,
      Provider<DeviceRest> deviceRestProvider,
      Provider<DoorOpenerLandedexRest> landedexRestProvider) {
    return new DoorOpenerCallRepositoryImpl_Factory(getRemoteMessagesProvider, webSocketRepositoryProvider, deviceRestProvider, landedexRestProvider);
  }

  /**
   * For callers that already hold all four values; it consults no provider.
   */
  public static DoorOpenerCallRepositoryImpl newInstance(GetRemoteMessages getRemoteMessages,
      SocketEventRepository webSocketRepository, DeviceRest deviceRest,
      DoorOpenerLandedexRest landedexRest) {
    return new DoorOpenerCallRepositoryImpl(getRemoteMessages, webSocketRepository, deviceRest, landedexRest);
  }
}
