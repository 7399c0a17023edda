/*
 * Creates CameraSettingsManageEventsContentHolder objects whose only constructor input is a
 * DevicesRepository. get() resolves the repository provider and hands the result to newInstance,
 * which calls the constructor. Unlike the view model factories, no member injection follows, so
 * the holder is complete once its constructor returns.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.manageevents.content;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.domain.DevicesRepository;

public final class CameraSettingsManageEventsContentHolder_Factory implements Factory<CameraSettingsManageEventsContentHolder> {
  private final Provider<DevicesRepository> devicesRepositoryProvider;

  public CameraSettingsManageEventsContentHolder_Factory(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    this.devicesRepositoryProvider = devicesRepositoryProvider;
  }

  @Override
  public CameraSettingsManageEventsContentHolder get() {
    return newInstance(devicesRepositoryProvider.get());
  }

  public static CameraSettingsManageEventsContentHolder_Factory create(
      Provider<DevicesRepository> devicesRepositoryProvider) {
    return new CameraSettingsManageEventsContentHolder_Factory(devicesRepositoryProvider);
  }

  /**
   * Can be used without a provider when a repository is already at hand.
   */
  public static CameraSettingsManageEventsContentHolder newInstance(
      DevicesRepository devicesRepository) {
    return new CameraSettingsManageEventsContentHolder(devicesRepository);
  }
}
