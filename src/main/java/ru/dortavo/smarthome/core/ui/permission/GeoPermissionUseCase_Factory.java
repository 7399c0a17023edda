/*
 * Builds GeoPermissionUseCase objects for Dagger. The two providers are stored when the factory is
 * constructed. Each get() call then reads a PermissionTracker and an SDK level from them and
 * passes both to newInstance.
 */
package ru.dortavo.smarthome.core.ui.permission;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeoPermissionUseCase_Factory implements Factory<GeoPermissionUseCase> {
  private final Provider<PermissionTracker> permissionTrackerProvider;

  private final Provider<Integer> buildVersionSdkProvider;

  public GeoPermissionUseCase_Factory(Provider<PermissionTracker> permissionTrackerProvider,
      Provider<Integer> buildVersionSdkProvider) {
    this.permissionTrackerProvider = permissionTrackerProvider;
    this.buildVersionSdkProvider = buildVersionSdkProvider;
  }

  @Override
  public GeoPermissionUseCase get() {
    // The Integer from buildVersionSdkProvider is unboxed into newInstance's int parameter, so a
    // provider that yields null throws NullPointerException here.
    return newInstance(permissionTrackerProvider.get(), buildVersionSdkProvider.get());
  }

  public static GeoPermissionUseCase_Factory create(
      Provider<PermissionTracker> permissionTrackerProvider,
      Provider<Integer> buildVersionSdkProvider) {
    return new GeoPermissionUseCase_Factory(permissionTrackerProvider, buildVersionSdkProvider);
  }

  /**
   * Lets a caller that already holds a tracker and an SDK level build the use case without any
   * providers.
   */
  public static GeoPermissionUseCase newInstance(PermissionTracker permissionTracker,
      int buildVersionSdk) {
    return new GeoPermissionUseCase(permissionTracker, buildVersionSdk);
  }
}
