/*
 * Builds InOutHomeWidgetHolderImpl instances from four dependency providers. get() reads each
 * provider once and passes the four results to newInstance, so every call yields a new holder.
 */
package ru.dortavo.smarthome.features.scripts.ui.inouthome.widget;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.dortavo.smarthome.core.ui.navigation.route.Router;
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider;
import ru.dortavo.smarthome.features.location.domain.LocationsRepository;
import ru.dortavo.smarthome.features.scripts.domain.ScriptsRepository;

public final class InOutHomeWidgetHolderImpl_Factory implements Factory<InOutHomeWidgetHolderImpl> {
  private final Provider<LocationsRepository> locationsRepositoryProvider;

  private final Provider<ScriptsRepository> scriptRepositoryProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public InOutHomeWidgetHolderImpl_Factory(Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ScriptsRepository> scriptRepositoryProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.locationsRepositoryProvider = locationsRepositoryProvider;
    this.scriptRepositoryProvider = scriptRepositoryProvider;
    this.routerProvider = routerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public InOutHomeWidgetHolderImpl get() {
    // Providers are read in the constructor's argument order on each call. Whether the
    // repositories, router and resources are shared between holders depends on the providers, not
    // on this factory.
    return newInstance(locationsRepositoryProvider.get(), scriptRepositoryProvider.get(), routerProvider.get(), resourcesProvider.get());
  }

  public static InOutHomeWidgetHolderImpl_Factory create(
      Provider<LocationsRepository> locationsRepositoryProvider,
      Provider<ScriptsRepository> scriptRepositoryProvider, Provider<Router> routerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    // Only stores the providers; no dependency is resolved until get() runs.
    return new InOutHomeWidgetHolderImpl_Factory(locationsRepositoryProvider, scriptRepositoryProvider, routerProvider, resourcesProvider);
  }

  public static InOutHomeWidgetHolderImpl newInstance(LocationsRepository locationsRepository,
      ScriptsRepository scriptRepository, Router router, ResourcesProvider resourcesProvider) {
    // Lets callers that already hold the four objects build a holder without going through
    // providers.
    return new InOutHomeWidgetHolderImpl(locationsRepository, scriptRepository, router, resourcesProvider);
  }
}
