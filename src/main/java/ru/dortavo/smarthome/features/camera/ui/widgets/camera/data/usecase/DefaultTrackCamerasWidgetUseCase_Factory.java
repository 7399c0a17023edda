/*
 * Supplies DefaultTrackCamerasWidgetUseCase objects to Dagger by combining a camera tracking use
 * case with the locations and devices repositories. Providers are stored first and only read in
 * get, which resolves all three and passes them to newInstance. newInstance calls the use case
 * constructor directly and also serves callers that already hold the three objects.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera.data.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.camera.domain.usecase.TrackCamerasUseCase;
import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;

public final class DefaultTrackCamerasWidgetUseCase_Factory implements Factory<DefaultTrackCamerasWidgetUseCase> {
  private final Provider<TrackCamerasUseCase> trackCamerasUseCaseProvider;

  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public DefaultTrackCamerasWidgetUseCase_Factory(
      Provider<TrackCamerasUseCase> trackCamerasUseCaseProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.trackCamerasUseCaseProvider = trackCamerasUseCaseProvider;
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public DefaultTrackCamerasWidgetUseCase get() {
    // Resolution runs in argument order, tracking use case, then locations, then devices, and
    // repeats on every call, producing a new use case object each time.
    return newInstance(trackCamerasUseCaseProvider.get(), locationsRepositoryProvider.get(), devicesRepositoryProvider.get());
  }

  public static DefaultTrackCamerasWidgetUseCase_Factory create(
      Provider<TrackCamerasUseCase> trackCamerasUseCaseProvider,
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new DefaultTrackCamerasWidgetUseCase_Factory(trackCamerasUseCaseProvider, locationsRepositoryProvider, devicesRepositoryProvider);
  }

  public static DefaultTrackCamerasWidgetUseCase newInstance(
      TrackCamerasUseCase trackCamerasUseCase, LocationsRepository locationsRepository,
      DevicesRepository devicesRepository) {
    return new DefaultTrackCamerasWidgetUseCase(trackCamerasUseCase, locationsRepository, devicesRepository);
  }
}
