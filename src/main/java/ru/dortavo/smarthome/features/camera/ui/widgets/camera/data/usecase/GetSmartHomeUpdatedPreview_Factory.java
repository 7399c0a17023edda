/*
 * Produces GetSmartHomeUpdatedPreview from a devices repository and a socket event repository. The
 * constructor or create keeps both providers, get resolves them with devices first and socket
 * second, and newInstance passes the pair to the use case constructor.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.socket.domain.SocketEventRepository;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class GetSmartHomeUpdatedPreview_Factory implements Factory<GetSmartHomeUpdatedPreview> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  private final Provider<SocketEventRepository> socketEventRepositoryProvider;

  public GetSmartHomeUpdatedPreview_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.socketEventRepositoryProvider = socketEventRepositoryProvider;
  }

  @Override
  public GetSmartHomeUpdatedPreview get() {
    // Both providers are read again on each call, and newInstance always uses new, so each call
    // returns a separate use case instance; this factory keeps none of them.
    return newInstance(devicesRepositoryProvider.get(), socketEventRepositoryProvider.get());
  }

  public static GetSmartHomeUpdatedPreview_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider,
      Provider<SocketEventRepository> socketEventRepositoryProvider) {
    return new GetSmartHomeUpdatedPreview_Factory(devicesRepositoryProvider, socketEventRepositoryProvider);
  }

  public static GetSmartHomeUpdatedPreview newInstance(DevicesRepository devicesRepository,
      SocketEventRepository socketEventRepository) {
    return new GetSmartHomeUpdatedPreview(devicesRepository, socketEventRepository);
  }
}
