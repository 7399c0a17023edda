/*
 * Provides TimeZoneLocationFormatter by passing a ResourcesProvider to
 * CameraModule.Companion.timeZoneLocationFormatter each time get() is called.
 */
package ru.dortavo.smarthome.features.camera.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.camera.utils.TimeZoneLocationFormatter;

/**
 * @see CameraModule
 */
public final class CameraModule_Companion_TimeZoneLocationFormatterFactory implements Factory<TimeZoneLocationFormatter> {
  /**
   * Despite the name, this is a Provider of ResourcesProvider; calling get() on it yields the
   * ResourcesProvider itself.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public CameraModule_Companion_TimeZoneLocationFormatterFactory(
      Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TimeZoneLocationFormatter get() {
    // The ResourcesProvider is fetched again per call, so each formatter receives whatever
    // instance the provider returns at that moment.
    return timeZoneLocationFormatter(resourcesProvider.get());
  }

  public static CameraModule_Companion_TimeZoneLocationFormatterFactory create(
      Provider<ResourcesProvider> resourcesProvider) {
    return new CameraModule_Companion_TimeZoneLocationFormatterFactory(resourcesProvider);
  }

  public static TimeZoneLocationFormatter timeZoneLocationFormatter(
      ResourcesProvider resourcesProvider) {
    // NullPointerException is raised here if the module returns no formatter.
    return Preconditions.checkNotNullFromProvides(CameraModule.Companion.timeZoneLocationFormatter(resourcesProvider));
  }
}
