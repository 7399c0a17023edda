/*
 * Builds CheckCameraStatusUseCase instances for Dagger from providers of a devices repository, a
 * socket event repository and a created-camera holder. The constructor only stores the providers.
 * They are resolved when get runs, which hands the results to newInstance.
 */
package ru.dortavo.smarthome.features.camera.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.features.camera.domain.CreatedCameraHolder;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CheckCameraStatusUseCase_Factory implements Factory<CheckCameraStatusUseCase> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  private final Provider<CreatedCameraHolder> createdCameraHolderProvider;

  public CheckCameraStatusUseCase_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<CreatedCameraHolder> createdCameraHolderProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
    this.createdCameraHolderProvider = createdCameraHolderProvider;
  }

  @Override
  public CheckCameraStatusUseCase get() {
    // Every call asks each provider again and constructs a new use case. Whether use cases share
    // the same repositories therefore depends on the providers' bindings, not on this factory.
    return newInstance(devicesRepositoryProvider.get(), socketEventRepositoryProvider.get(), createdCameraHolderProvider.get());
  }

  public static CheckCameraStatusUseCase_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider,
      Provider<CreatedCameraHolder> createdCameraHolderProvider) {
    return new CheckCameraStatusUseCase_Factory(devicesRepositoryProvider, socketEventRepositoryProvider, createdCameraHolderProvider);
  }

  /**
   * Used by get and by callers that already hold the dependencies, so both paths reach the same
   * constructor.
   */
  public static CheckCameraStatusUseCase newInstance(DevicesRepository devicesRepository,
      SocketEventRepository socketEventRepository, CreatedCameraHolder createdCameraHolder) {
    return new CheckCameraStatusUseCase(devicesRepository, socketEventRepository, createdCameraHolder);
  }
}
