/*
 * Builds ClimateDevicesContentHolder from a router, a CurrentLocationDevicesContentHolder and a
 * resources provider. All three go straight into the constructor, and there is no member injection
 * step afterwards.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;

public final class ClimateDevicesContentHolder_Factory implements Factory<ClimateDevicesContentHolder> {
  private final Provider<Router> routerProvider;

  /**
   * Each get() takes a holder from this provider; whether it is a new one or one shared with other
   * users depends on how the provider is bound, not on this factory.
   */
  private final Provider<CurrentLocationDevicesContentHolder> stateHolderProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public ClimateDevicesContentHolder_Factory(Provider<Router> routerProvider,
      Provider<CurrentLocationDevicesContentHolder> stateHolderProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.routerProvider = routerProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ClimateDevicesContentHolder get() {
    return newInstance(routerProvider.get(), stateHolderProvider.get(), resourcesProvider.get());
  }

  public static ClimateDevicesContentHolder_Factory create(Provider<Router> routerProvider,
      Provider<CurrentLocationDevicesContentHolder> stateHolderProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new ClimateDevicesContentHolder_Factory(routerProvider, stateHolderProvider, resourcesProvider);
  }

  /**
   * A plain constructor call with nothing injected afterwards, so it yields the same result as
   * get() when given the same three values.
   */
  public static ClimateDevicesContentHolder newInstance(Router router,
      CurrentLocationDevicesContentHolder stateHolder, ResourcesProvider resourcesProvider) {
    return new ClimateDevicesContentHolder(router, stateHolder, resourcesProvider);
  }
}
