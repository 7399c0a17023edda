/*
 * Creates DaichiConnectUseCase objects from a devices repository and a socket event repository.
 * get() reads both providers and forwards them through the static newInstance, which builds the
 * use case directly. create() only stores the providers, so nothing is resolved until get() is
 * called.
 */
package ru.dortavo.smarthome.features.devices.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class DaichiConnectUseCase_Factory implements Factory<DaichiConnectUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  public DaichiConnectUseCase_Factory(Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
  }

  @Override
  public DaichiConnectUseCase get() {
    // The repository goes first and the socket events second, matching the use case constructor;
    // swapping the providers in create() would not compile because their types differ.
    return newInstance(devicesRepositoryProvider.get(), socketEventRepositoryProvider.get());
  }

  public static DaichiConnectUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider) {
    return new DaichiConnectUseCase_Factory(devicesRepositoryProvider, socketEventRepositoryProvider);
  }

  public static DaichiConnectUseCase newInstance(DevicesRepository devicesRepository,
      SocketEventRepository socketEventRepository) {
    return new DaichiConnectUseCase(devicesRepository, socketEventRepository);
  }
}
