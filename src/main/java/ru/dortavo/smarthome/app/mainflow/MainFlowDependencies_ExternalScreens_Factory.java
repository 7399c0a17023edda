/*
 * Builds MainFlowDependencies.ExternalScreens from four providers for the home, profile, devices
 * and solutions APIs. The factory stores the providers, and get passes them on unresolved through
 * newInstance. As a result, no API object is requested while the ExternalScreens value is being
 * built. The constructor and create only store the providers.
 */
package ru.dortavo.smarthome.app.mainflow;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.features.devices.DevicesApi;
import ru.dortavo.smarthome.features.home.HomeApi;
import ru.dortavo.smarthome.features.profile.ProfileApi;
import ru.dortavo.smarthome.features.solutions.SolutionsApi;

public final class MainFlowDependencies_ExternalScreens_Factory implements Factory<MainFlowDependencies.ExternalScreens> {
  /**
   * The four provider fields are kept for the factory's lifetime and read on each get call, in the
   * same order the constructor takes them.
   */
  private final Provider<HomeApi> homeApiProvider;

  private final Provider<ProfileApi> profileApiProvider;

  private final Provider<DevicesApi> devicesApiProvider;

  private final Provider<SolutionsApi> solutionsApiProvider;

  public MainFlowDependencies_ExternalScreens_Factory(Provider<HomeApi> homeApiProvider,
      Provider<ProfileApi> profileApiProvider, Provider<DevicesApi> devicesApiProvider,
      Provider<SolutionsApi> solutionsApiProvider) {
    this.homeApiProvider = homeApiProvider;
    this.profileApiProvider = profileApiProvider;
    this.devicesApiProvider = devicesApiProvider;
    this.solutionsApiProvider = solutionsApiProvider;
  }

  @Override
  public MainFlowDependencies.ExternalScreens get() {
    // Passes the providers themselves rather than calling get on them, so none of the four APIs is
    // obtained here. Each call still returns a new ExternalScreens.
    return newInstance(homeApiProvider, profileApiProvider, devicesApiProvider, solutionsApiProvider);
  }

  public static MainFlowDependencies_ExternalScreens_Factory create(
      Provider<HomeApi> homeApiProvider, Provider<ProfileApi> profileApiProvider,
      Provider<DevicesApi> devicesApiProvider, Provider<SolutionsApi> solutionsApiProvider) {
    return new MainFlowDependencies_ExternalScreens_Factory(homeApiProvider, profileApiProvider, devicesApiProvider, solutionsApiProvider);
  }

  /**
   * Takes Provider parameters, not API instances, so even a direct caller hands over suppliers
   * rather than ready objects.
   */
  public static MainFlowDependencies.ExternalScreens newInstance(Provider<HomeApi> homeApiProvider,
      Provider<ProfileApi> profileApiProvider, Provider<DevicesApi> devicesApiProvider,
      Provider<SolutionsApi> solutionsApiProvider) {
    return new MainFlowDependencies.ExternalScreens(homeApiProvider, profileApiProvider, devicesApiProvider, solutionsApiProvider);
  }
}
